/*
 * Checks the properties file the Fabric builds use: a first start writes each default as
 * key=value, and a file with an unparsable value must log a failure while keys read before it keep
 * their edits and those after keep their defaults.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The Fabric builds' own config: config/escalatingthreats.properties, read by Config. */
class PropertiesConfigTest extends ServerTest {
    @Test
    void theFirstStartWritesTheDefaults() throws Exception {
        start();
        String properties = Files.readString(CONFIG);
        // Doubles are written in their shortest form, so 0.10 appears as 0.1.
        for (String line : new String[] {"damageIncreasePerDay=0.05", "healthIncreasePerDay=0.1", "maxDifficultyDay=100",
                "mergeChance=0.3", "mergeMaxExtra=2", "weatherEffectsEnabled=true", "xpMultiplierPerDay=0.05",
                "bonusDropsEnabled=true"}) {
            assertTrue(properties.contains(line), line);
        }
        assertEquals("[Server] DMG/day=5% HP/day=10% SPD/day=2% MaxDay=100", run("et config").strip());
    }

    @Test
    void editedValuesAreUsedUpToOneThatDoesNotParseWhichIsLogged() throws Exception {
        writeConfig("damageIncreasePerDay=0.5\nmaxDifficultyDay=7\nmergeStartDay=soon\nxpMultiplierPerDay=1.0\n");
        PrintStream log = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // System.err is swapped to catch the log and restored in finally even if start throws.
        System.setErr(new PrintStream(err, true));
        try {
            start();
        } finally {
            System.setErr(log);
        }
        assertTrue(err.toString().contains("Failed to load config"), err.toString());
        // damageIncreasePerDay 0.5 shows as 50% and maxDifficultyDay 7 as MaxDay=7, both read
        // before mergeStartDay fails.
        assertEquals("[Server] DMG/day=50% HP/day=10% SPD/day=2% MaxDay=7", run("et config").strip());
        // xpMultiplierPerDay comes after the failing key, so it keeps 0.05: 5 * 3 * 0.05 gives 0.
        reachDay(3);
        assertTrue(run("summon zombie", "kill").contains("experience 0"));
    }
}
