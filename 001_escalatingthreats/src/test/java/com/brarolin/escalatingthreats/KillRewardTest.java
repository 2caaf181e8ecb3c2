/*
 * Checks what a player's kill of a monster pays: experience gains a per-day bonus that is
 * truncated, and from day 5 a single bonus drop may come whose item and largest count rise with
 * the day.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class KillRewardTest extends ServerTest {
    @Test
    void aPlayerKillGivesBonusXpTruncated() throws Exception {
        start();
        reachDay(3);
        // At day 3 the bonus is 5 * 3 * 0.05 = 0.75, truncated to 0; at day 10 it is 5 * 10 * 0.05
        // = 2.5, giving 2.
        assertTrue(run("summon zombie", "kill").contains("Player killed zombie; experience 0"));
        run("time set 240000", "tick 20");
        // From day 10 a group may join, and its newest member is the one killed.
        assertTrue(run("summon zombie", "kill").contains("; experience 2"));
    }

    @Test
    void bonusDropsStartOnDayFiveAndRiseByTier() throws Exception {
        start();
        reachDay(4);
        for (int i = 0; i < 300; i++) assertFalse(run("summon zombie", "kill").contains("Dropped"));
        // Each row holds the day to jump to, the item expected and its largest count; up to 2000
        // kills are tried on that day until one drops.
        Object[][] tiers = {{5, "emerald", 1}, {10, "iron_ingot", 3}, {20, "gold_ingot", 3}, {30, "diamond", 2}};
        for (Object[] tier : tiers) {
            run("time set " + (int) tier[0] * 24000, "tick 20");
            String out = "";
            for (int i = 0; i < 2000 && !out.contains("Dropped"); i++) out = run("summon zombie", "kill");
            assertEquals(1, out.lines().filter(line -> line.startsWith("Dropped")).count(), "day " + tier[0]);
            Matcher drop = Pattern.compile("Dropped (\\d+) (\\w+)").matcher(out);
            drop.find();
            assertEquals(tier[1], drop.group(2));
            int count = Integer.parseInt(drop.group(1));
            assertTrue(count >= 1 && count <= (int) tier[2], out);
        }
    }
}
