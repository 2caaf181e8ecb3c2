/*
 * Declares every setting of the mod as a typed value in one Forge config spec, grouped into
 * difficulty, merging, weather and rewards sections. The static block defines each value between
 * the push and pop of its section and then builds SPEC once. The mod class registers that spec,
 * and other code reads the public value fields.
 */
package com.brarolin.escalatingthreats;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue DAMAGE_INCREASE_PER_DAY;
    public static final ForgeConfigSpec.DoubleValue HEALTH_INCREASE_PER_DAY;
    public static final ForgeConfigSpec.DoubleValue SPEED_INCREASE_PER_DAY;
    public static final ForgeConfigSpec.IntValue MAX_DIFFICULTY_DAY;
    public static final ForgeConfigSpec.IntValue MERGE_START_DAY;
    public static final ForgeConfigSpec.DoubleValue MERGE_CHANCE;
    public static final ForgeConfigSpec.IntValue MERGE_MAX_EXTRA;
    public static final ForgeConfigSpec.BooleanValue WEATHER_EFFECTS_ENABLED;
    public static final ForgeConfigSpec.DoubleValue NIGHT_DAMAGE_BONUS;
    public static final ForgeConfigSpec.DoubleValue RAIN_SPEED_BONUS;
    public static final ForgeConfigSpec.DoubleValue XP_MULTIPLIER_PER_DAY;
    public static final ForgeConfigSpec.BooleanValue BONUS_DROPS_ENABLED;
    public static final ForgeConfigSpec SPEC;

    static {
        // Each push must be closed by a pop before the next section starts, or the keys that
        // follow would nest inside this one. A key's path is its section plus its name, so
        // mergeStartDay below is read from a [merging] table.
        BUILDER.push("difficulty");
        // The last two arguments of defineInRange bound the value: here the default is 0.05, and
        // the value may be set anywhere from 0.0 to 1.0.
        DAMAGE_INCREASE_PER_DAY = BUILDER
            .defineInRange("damageIncreasePerDay", 0.05, 0.0, 1.0);
        HEALTH_INCREASE_PER_DAY = BUILDER
            .defineInRange("healthIncreasePerDay", 0.10, 0.0, 2.0);
        SPEED_INCREASE_PER_DAY = BUILDER
            .defineInRange("speedIncreasePerDay", 0.02, 0.0, 0.5);
        MAX_DIFFICULTY_DAY = BUILDER
            .defineInRange("maxDifficultyDay", 100, 1, 1000);
        BUILDER.pop();

        BUILDER.push("merging");
        MERGE_START_DAY = BUILDER
            .defineInRange("mergeStartDay", 10, 1, 100);
        MERGE_CHANCE = BUILDER
            .defineInRange("mergeChance", 0.3, 0.0, 1.0);
        MERGE_MAX_EXTRA = BUILDER
            .defineInRange("mergeMaxExtra", 2, 1, 5);
        BUILDER.pop();

        BUILDER.push("weather");
        WEATHER_EFFECTS_ENABLED = BUILDER.define("weatherEffectsEnabled", true);
        NIGHT_DAMAGE_BONUS = BUILDER
            .defineInRange("nightDamageBonus", 0.2, 0.0, 1.0);
        RAIN_SPEED_BONUS = BUILDER
            .defineInRange("rainSpeedBonus", 0.1, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("rewards");
        XP_MULTIPLIER_PER_DAY = BUILDER
            .defineInRange("xpMultiplierPerDay", 0.05, 0.0, 1.0);
        BONUS_DROPS_ENABLED = BUILDER.define("bonusDropsEnabled", true);
        BUILDER.pop();

        // Built only after every define, so the spec holds all twelve values.
        SPEC = BUILDER.build();
    }
}
