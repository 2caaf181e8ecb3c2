/*
 * Checks the common config registered on start: a fresh start must write each section header and
 * default and report the defaults through "et config", and a file written before start must have
 * its in-range edit used and its out-of-range value replaced by the default.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest extends ServerTest {
    @Test
    void loadingTheModRegistersTheCommonConfigAndWritesTheDefaults() throws Exception {
        start();
        String toml = Files.readString(CONFIG);
        for (String line : new String[] {"[difficulty]", "damageIncreasePerDay = 0.05", "maxDifficultyDay = 100",
                "[merging]", "mergeChance = 0.3", "mergeMaxExtra = 2", "[weather]", "weatherEffectsEnabled = true",
                "[rewards]", "xpMultiplierPerDay = 0.05", "bonusDropsEnabled = true"}) {
            assertTrue(toml.contains(line), line);
        }
        assertEquals("[Server] DMG/day=5% HP/day=10% SPD/day=2% MaxDay=100", run("et config").strip());
    }

    @Test
    void anEditedValueIsUsedAndOneOutOfRangeFallsBackToItsDefault() throws Exception {
        writeConfig("[difficulty]\ndamageIncreasePerDay = 0.5\nhealthIncreasePerDay = 7.0\n");
        start();
        // damageIncreasePerDay 0.5 shows as 50%, while healthIncreasePerDay 7.0 lies outside its
        // range of 0 to 2 and so still shows the default 10%.
        assertEquals("[Server] DMG/day=50% HP/day=10% SPD/day=2% MaxDay=100", run("et config").strip());
    }
}
