package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import org.junit.jupiter.api.Test;

class MonsterTest extends ServerTest {
    private Monster summonZombie() {
        run("summon zombie");
        return (Monster) server.overworld().entities.get(server.overworld().entities.size() - 1);
    }

    private static void assertStats(Monster monster, double health, double damage, double speed) {
        assertEquals(health, monster.getMaxHealth(), 1e-4);
        assertEquals(health, monster.getHealth(), 1e-4);
        assertEquals(damage, monster.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue(), 1e-9);
        assertEquals(speed, monster.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
    }

    @Test
    void aJoiningMonsterIsScaledByTheDayAndRefilled() throws Exception {
        start();
        reachDay(2);
        assertStats(summonZombie(), 20 * 1.2, 3 * 1.1, 0.23 * 1.04);
    }

    @Test
    void nightAddsTheDamageBonusAndRainTheSpeedBonus() throws Exception {
        start();
        reachDay(2);
        run("time set " + (2 * 24000 + 13000), "weather rain");
        assertStats(summonZombie(), 20 * 1.2, 3 * (1.1 + 0.2), 0.23 * (1.04 + 0.1));
    }

    @Test
    void onDayZeroNothingChanges() throws Exception {
        start();
        run("tick 20", "time set 13000", "weather rain");
        assertStats(summonZombie(), 20, 3, 0.23);
    }

    @Test
    void fromMergeStartDayExtrasJoinNearbyMarkedAndScaled() throws Exception {
        writeConfig("[merging]\nmergeStartDay = 3\nmergeChance = 1.0\nmergeMaxExtra = 3\n");
        start();
        reachDay(2);
        summonZombie();
        assertEquals(1, server.overworld().entities.size());
        run("time set 72000", "tick 20", "summon zombie");
        List<Entity> joined = server.overworld().entities.subList(1, server.overworld().entities.size());
        Monster original = (Monster) joined.get(0);
        // Unmarked extras would each start a group of their own.
        assertTrue(joined.size() >= 2 && joined.size() <= 4, joined.size() + " joined");
        assertFalse(original.getPersistentData().getBoolean("escalatingthreats_merged"));
        for (Entity entity : joined.subList(1, joined.size())) {
            Monster extra = (Monster) entity;
            assertTrue(extra.getPersistentData().getBoolean("escalatingthreats_merged"));
            assertTrue(Math.abs(extra.getX()) <= 3 && Math.abs(extra.getZ()) <= 3 && extra.getY() == 64);
            assertEquals(extra.getType().maxHealth * 1.3, extra.getHealth(), 1e-4);
            assertEquals(extra.getType().movementSpeed * 1.06,
                extra.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
        }
    }
}
