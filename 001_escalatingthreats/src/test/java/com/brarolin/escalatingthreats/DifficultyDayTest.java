/*
 * Checks how the difficulty day follows the game clock: one per 24000-tick day, shown on the
 * action bar every 20 ticks, skipped days added at once up to the cap, a clock set back ignored,
 * the day kept over a restart, and reset allowed only from the console.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DifficultyDayTest extends ServerTest {
    @Test
    void eachNewGameDayAddsOneAndShowsOnTheActionBar() throws Exception {
        start();
        // 24020 ticks cross one 24000-tick day and end on a multiple of 20; day 1 gives HP 1 +
        // 0.10, DMG 1 + 0.05 and SPD 1 + 0.02.
        String out = run("tick 24020", "/et status");
        assertTrue(out.contains("[Player action bar] Day 1 - Easy"), out);
        assertTrue(out.contains("[Player] Day 1 - Easy | HP x1.10 | DMG x1.05 | SPD x1.02"), out);
    }

    // Every test ticks in multiples of 20, so the mod's 20-tick counter starts each test at 0. On Forge,
    // a tick posts START and END and only END counts.
    @Test
    void aServerTickCountsOnceAndTheDayIsShownEveryTwentyTicks() throws Exception {
        start();
        assertFalse(run("tick 10").contains("action bar"));
        assertTrue(run("tick 10").contains("[Player action bar] Day 0 - Easy"));
    }

    @Test
    void skippedDaysAreAddedAtOnceUpToTheCap() throws Exception {
        writeConfig("[difficulty]\nmaxDifficultyDay = 12\n");
        start();
        reachDay(7);
        assertTrue(run("et status").contains("Day 7 - Medium"));
        // 480000 / 24000 is day 20, held at the cap of 12, so HP is 1 + 12 * 0.10 = 2.20.
        String out = run("time set 480000", "tick 20", "et status");
        assertTrue(out.contains("[Player action bar] Day 12 - Hard"), out);
        assertTrue(out.contains("[Server] Day 12 - Hard | HP x2.20"), out);
    }

    @Test
    void theFirstTickAdoptsTheClockAndAClockSetBackAddsNothing() throws Exception {
        start();
        // 240000 is day 10, which the first tick adopts without adding; 288000 (day 12) adds 2;
        // the set back to 0 leaves day 12 as the mark, so returning to it adds nothing and 312000
        // (day 13) adds one.
        assertTrue(run("time set 240000", "tick 20", "et status").contains("Day 0 - Easy"));
        assertTrue(run("time set 288000", "tick 20", "et status").contains("Day 2 - Easy"));
        assertTrue(run("time set 0", "tick 20", "time set 288000", "tick 20", "et status").contains("Day 2 - Easy"));
        assertTrue(run("time set 312000", "tick 20", "et status").contains("Day 3 - Easy"));
    }

    @Test
    void theDaySurvivesAStopAndANewStart() throws Exception {
        start();
        reachDay(6);
        server.stop();
        start();
        assertTrue(run("tick 20", "et status").contains("Day 6 - Medium"));
    }

    @Test
    void onlyTheConsoleMayResetAndLaterDaysCountFromTheReset() throws Exception {
        start();
        reachDay(10);
        String out = run("/et reset", "/et status");
        assertTrue(out.contains("[Player] Unknown or incomplete command: et reset"), out);
        assertTrue(out.contains("[Player] Day 10 - Hard"), out);
        // After the console's reset, one more day of ticks shows Day 1, so later days count from
        // the reset.
        out = run("et reset", "et status", "tick 24000", "et status");
        assertTrue(out.contains("[Server] Escalating Threats: Difficulty reset to Day 0!"), out);
        assertTrue(out.contains("[Server] Day 0 - Easy"), out);
        assertTrue(out.contains("[Server] Day 1 - Easy"), out);
    }
}
