package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import org.junit.jupiter.api.Test;

/** On the official and SRG names' stand-in; the Fabric builds have a twin on theirs. */
class RejoinTest extends ServerTest {
    @Test
    void aMonsterLoadedAgainKeepsItsStatsAndStartsNoSecondGroup() throws Exception {
        writeConfig("[merging]\nmergeStartDay = 3\nmergeChance = 1.0\n");
        start();
        reachDay(3);
        run("summon zombie");
        List<Entity> loaded = List.copyOf(server.overworld().entities);
        List<Double> before = stats(loaded);
        // A chunk loaded again posts the join event once more for the mobs saved in it.
        for (Entity monster : loaded) server.overworld().addFreshEntity(monster);
        assertEquals(2 * loaded.size(), server.overworld().entities.size());
        assertEquals(before, stats(loaded));
    }

    private static List<Double> stats(List<Entity> monsters) {
        List<Double> stats = new ArrayList<>();
        for (Entity monster : monsters) {
            for (Attributes attribute : Attributes.values()) stats.add(((Monster) monster).getAttribute(attribute).getBaseValue());
        }
        return stats;
    }
}
