/*
 * Persists one difficulty day counter and the last seen gameDay value; method_75 writes both as
 * tag entries and load reads them back. The tick handler calls tick regularly, and tick turns
 * whole steps of method_8532 / 24000 into increments of currentDay, capped at
 * Config.MAX_DIFFICULTY_DAY. The multiplier getters turn that day into linear stat scales.
 */
package com.brarolin.escalatingthreats;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * Persistent saved data holding the current difficulty day.
 * Uses Minecraft's saved data system to survive server restarts.
 */
public class DifficultyData extends class_18 {

    private static final String DATA_NAME = "escalatingthreats_difficulty";

    private int currentDay;
    private long lastCheckedGameDay;

    public DifficultyData() {
        this.currentDay = 0;
        // -1 marks that no gameDay has been seen yet, so the first tick adopts the current value
        // instead of counting every day since zero.
        this.lastCheckedGameDay = -1;
    }

    public static DifficultyData load(class_2487 tag, class_7225.class_7874 provider) {
        DifficultyData data = new DifficultyData();
        data.currentDay = tag.method_10550("currentDay");
        data.lastCheckedGameDay = tag.method_10537("lastCheckedGameDay");
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        tag.method_10569("currentDay", currentDay);
        tag.method_10544("lastCheckedGameDay", lastCheckedGameDay);
        return tag;
    }

    public static DifficultyData get(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        return overworld.method_17983().method_17924(
                new class_18.class_8645<>(DifficultyData::new, DifficultyData::load, null),
                DATA_NAME
        );
    }

    /**
     * Called every second from the tick handler.
     * Advances the difficulty day when the game day changes.
     */
    public void tick(class_3218 level) {
        long gameDay = level.method_8532() / 24000L;

        if (lastCheckedGameDay == -1) {
            lastCheckedGameDay = gameDay;
        }

        // Counts every whole step since the last check, so a jump from 3 to 6 adds 3 days. If
        // gameDay falls below lastCheckedGameDay, nothing changes until it passes the old value
        // again.
        if (gameDay > lastCheckedGameDay) {
            currentDay += (int)(gameDay - lastCheckedGameDay);
            if (currentDay > Config.MAX_DIFFICULTY_DAY) {
                currentDay = Config.MAX_DIFFICULTY_DAY;
            }
            lastCheckedGameDay = gameDay;
            method_80();
        }
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void reset(class_3218 level) {
        currentDay = 0;
        lastCheckedGameDay = level.method_8532() / 24000L;
        method_80();
    }

    public double getDamageMultiplier() {
        // Linear in the day with no cap of its own, so only the day cap bounds it; day 100 at 0.05
        // gives 6.0.
        return 1.0 + currentDay * Config.DAMAGE_INCREASE_PER_DAY;
    }

    public double getHealthMultiplier() {
        return 1.0 + currentDay * Config.HEALTH_INCREASE_PER_DAY;
    }

    public double getSpeedMultiplier() {
        return 1.0 + currentDay * Config.SPEED_INCREASE_PER_DAY;
    }

    /**
     * Returns a descriptive name for the current difficulty stage.
     */
    public String getDifficultyLevelName() {
        // Days 0–4 give Easy, 5–9 Medium, 10–19 Hard, 20–29 Very Hard, and 30 and beyond
        // Nightmare. These thresholds are fixed and are not read from Config.
        if (currentDay < 5) return "Easy";
        if (currentDay < 10) return "Medium";
        if (currentDay < 20) return "Hard";
        if (currentDay < 30) return "Very Hard";
        return "Nightmare";
    }
}
