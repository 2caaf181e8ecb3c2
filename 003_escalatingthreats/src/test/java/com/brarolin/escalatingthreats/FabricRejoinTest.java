/*
 * Repeats RejoinTest on intermediary names: after a day-3 zombie joins with its group, which
 * chance 1.0 makes certain, each loaded monster is added to the world again, and the count must
 * double exactly, with no second group and no second scaling.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

/** RejoinTest's twin on the intermediary names' stand-in. */
class FabricRejoinTest extends ServerTest {
    @Test
    void aMonsterLoadedAgainKeepsItsStatsAndStartsNoSecondGroup() throws Exception {
        // No [merging] line, as the properties file has no sections.
        writeConfig("mergeStartDay = 3\nmergeChance = 1.0\n");
        start();
        reachDay(3);
        run("summon zombie");
        List<class_1297> loaded = List.copyOf(server.method_30002().entities);
        List<Double> before = stats(loaded);
        // A chunk loaded again posts the load event once more for the mobs saved in it.
        for (class_1297 monster : loaded) server.method_30002().method_8649(monster);
        assertEquals(2 * loaded.size(), server.method_30002().entities.size());
        assertEquals(before, stats(loaded));
    }

    /**
     * Collects each monster's base value for every attribute in order, so equal lists mean no
     * value changed.
     */
    private static List<Double> stats(List<class_1297> monsters) {
        List<Double> stats = new ArrayList<>();
        for (class_1297 monster : monsters) {
            for (class_5134 attribute : class_5134.values()) stats.add(((class_1588) monster).method_5996(attribute).method_6201());
        }
        return stats;
    }
}
