/*
 * Holds the mod's tunable values as public static fields that other classes read directly, and
 * fills them once at startup through load. When the file is missing, load creates its folder and
 * has save write the current field values, which are still the initializers at that point, so the
 * first run leaves a file listing every key. When the file exists, each key is parsed over its
 * field, and any key left out falls back to a literal default.
 */
package com.brarolin.escalatingthreats;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Mod configuration system. Loads settings from a properties file
 * at 'config/escalatingthreats.properties', writing the defaults
 * there when the file does not exist yet.
 */
public class Config {

    private static final Path CONFIG_PATH = Paths.get("config", "escalatingthreats.properties");

    public static double DAMAGE_INCREASE_PER_DAY = 0.05;
    public static double HEALTH_INCREASE_PER_DAY = 0.10;
    public static double SPEED_INCREASE_PER_DAY = 0.02;
    public static int MAX_DIFFICULTY_DAY = 100;
    public static int MERGE_START_DAY = 10;
    public static double MERGE_CHANCE = 0.30;
    /**
     * Used as the bound of Random.nextInt when a merge group is sized, and nextInt throws unless
     * the bound is at least 1; with 2, a group adds one or two mobs.
     */
    public static int MERGE_MAX_EXTRA = 2;

    /** Enable weather/day-night based difficulty bonuses */
    public static boolean WEATHER_EFFECTS_ENABLED = true;
    /** Extra damage multiplier during night (added to base) */
    public static double NIGHT_DAMAGE_BONUS = 0.20;
    /** Extra speed multiplier during rain (added to base) */
    public static double RAIN_SPEED_BONUS = 0.10;
    /** Bonus XP per kill is 5 * day * this value */
    public static double XP_MULTIPLIER_PER_DAY = 0.05;
    /** Enable rare drop bonuses for high-difficulty kills */
    public static boolean BONUS_DROPS_ENABLED = true;

    public static void load() {
        try {
            // Only a missing file triggers a write, and an existing file is read but never
            // rewritten. Any key it lacks keeps using the getProperty default below.
            if (!Files.exists(CONFIG_PATH)) {
                // Files.newOutputStream in save does not create parent folders, so the config
                // folder must exist first.
                Files.createDirectories(CONFIG_PATH.getParent());
                save();
                return;
            }
            Properties props = new Properties();
            try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
                props.load(in);
            }
            // Keys are parsed top to bottom, and a malformed number throws at that key. Keys above
            // it keep their file values, keys below keep what they held before, and the catch logs
            // the error.
            DAMAGE_INCREASE_PER_DAY = Double.parseDouble(props.getProperty("damageIncreasePerDay", "0.05"));
            HEALTH_INCREASE_PER_DAY = Double.parseDouble(props.getProperty("healthIncreasePerDay", "0.10"));
            SPEED_INCREASE_PER_DAY = Double.parseDouble(props.getProperty("speedIncreasePerDay", "0.02"));
            MAX_DIFFICULTY_DAY = Integer.parseInt(props.getProperty("maxDifficultyDay", "100"));
            MERGE_START_DAY = Integer.parseInt(props.getProperty("mergeStartDay", "10"));
            MERGE_CHANCE = Double.parseDouble(props.getProperty("mergeChance", "0.3"));
            MERGE_MAX_EXTRA = Integer.parseInt(props.getProperty("mergeMaxExtra", "2"));

            // Boolean.parseBoolean yields true only for the text true in any letter case; any
            // other text, such as yes or 1, turns the feature off.
            WEATHER_EFFECTS_ENABLED = Boolean.parseBoolean(props.getProperty("weatherEffectsEnabled", "true"));
            NIGHT_DAMAGE_BONUS = Double.parseDouble(props.getProperty("nightDamageBonus", "0.20"));
            RAIN_SPEED_BONUS = Double.parseDouble(props.getProperty("rainSpeedBonus", "0.10"));
            XP_MULTIPLIER_PER_DAY = Double.parseDouble(props.getProperty("xpMultiplierPerDay", "0.05"));
            BONUS_DROPS_ENABLED = Boolean.parseBoolean(props.getProperty("bonusDropsEnabled", "true"));

        } catch (Exception e) {
            EscalatingThreats.LOGGER.warn("Failed to load config, using defaults", e);
        }
    }

    private static void save() throws IOException {
        Properties props = new Properties();

        props.setProperty("damageIncreasePerDay", String.valueOf(DAMAGE_INCREASE_PER_DAY));
        props.setProperty("healthIncreasePerDay", String.valueOf(HEALTH_INCREASE_PER_DAY));
        props.setProperty("speedIncreasePerDay", String.valueOf(SPEED_INCREASE_PER_DAY));
        props.setProperty("maxDifficultyDay", String.valueOf(MAX_DIFFICULTY_DAY));
        props.setProperty("mergeStartDay", String.valueOf(MERGE_START_DAY));
        props.setProperty("mergeChance", String.valueOf(MERGE_CHANCE));
        props.setProperty("mergeMaxExtra", String.valueOf(MERGE_MAX_EXTRA));

        props.setProperty("weatherEffectsEnabled", String.valueOf(WEATHER_EFFECTS_ENABLED));
        props.setProperty("nightDamageBonus", String.valueOf(NIGHT_DAMAGE_BONUS));
        props.setProperty("rainSpeedBonus", String.valueOf(RAIN_SPEED_BONUS));
        props.setProperty("xpMultiplierPerDay", String.valueOf(XP_MULTIPLIER_PER_DAY));
        props.setProperty("bonusDropsEnabled", String.valueOf(BONUS_DROPS_ENABLED));

        try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
            props.store(out, "Escalating Threats Configuration");
        }
    }
}
