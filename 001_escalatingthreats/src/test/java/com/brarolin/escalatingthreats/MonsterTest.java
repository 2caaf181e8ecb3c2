/*
 * Checks the stats a monster gets as it joins the world: day scaling with health refilled, night
 * and rain bonuses, nothing on day 0, and extras joining from mergeStartDay; joined builds the
 * console line for a monster summoned at 0 64 0.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MonsterTest extends ServerTest {
    /** The console's line for a monster that joined at 0 64 0 with these stats and full health. */
    private static String joined(String type, double health, double damage, double speed) {
        return String.format("%s at 0.00 64.00 0.00: health %.2f/%.2f, attack damage %.3f, movement speed %.4f",
            type, health, health, damage, speed);
    }

    @Test
    void aJoiningMonsterIsScaledByTheDayAndRefilled() throws Exception {
        start();
        reachDay(2);
        // Day 2: health 20 * (1 + 2 * 0.10) = 24, damage 3 * (1 + 2 * 0.05) = 3.3, speed 0.23 * (1
        // + 2 * 0.02) = 0.2392.
        assertEquals(joined("zombie", 20 * 1.2, 3 * 1.1, 0.23 * 1.04), run("summon zombie").strip());
    }

    @Test
    void nightAddsTheDamageBonusAndRainTheSpeedBonus() throws Exception {
        start();
        reachDay(2);
        run("time set " + (2 * 24000 + 13000), "weather rain");
        // The bonuses add to the day multiplier rather than multiply it: damage 3 * 1.3, speed
        // 0.23 * 1.14.
        assertEquals(joined("zombie", 20 * 1.2, 3 * (1.1 + 0.2), 0.23 * (1.04 + 0.1)), run("summon zombie").strip());
    }

    @Test
    void onDayZeroNothingChanges() throws Exception {
        start();
        run("tick 20", "time set 13000", "weather rain");
        assertEquals(joined("zombie", 20, 3, 0.23), run("summon zombie").strip());
    }

    @Test
    void fromMergeStartDayExtrasJoinNearbyAndAreScaledOnce() throws Exception {
        writeConfig("[merging]\nmergeStartDay = 3\nmergeChance = 1.0\nmergeMaxExtra = 3\n");
        start();
        reachDay(2);
        assertEquals(1, run("summon zombie").lines().count());
        run("time set 72000", "tick 20");
        List<String> joined = run("summon zombie").lines().toList();
        // Unmarked extras would each start a group of their own.
        assertTrue(joined.size() >= 2 && joined.size() <= 4, joined.toString());
        for (String extra : joined.subList(1, joined.size())) {
            // A line splits as type, "at", x, y, z; each extra must stand within 3 blocks of 0 0
            // on both axes at the same height.
            String[] place = extra.split(": ")[0].split(" ");
            assertTrue(Math.abs(Double.parseDouble(place[2])) <= 3 && place[3].equals("64.00")
                && Math.abs(Double.parseDouble(place[4])) <= 3, extra);
            // The same type summoned on its own shows the stats of one scaling.
            String alone = run("summon " + place[0]).lines().findFirst().orElseThrow();
            assertEquals(alone.split(": ")[1], extra.split(": ")[1]);
        }
    }
}
