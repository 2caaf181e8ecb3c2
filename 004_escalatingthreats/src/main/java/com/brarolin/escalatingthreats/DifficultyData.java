package com.brarolin.escalatingthreats;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class DifficultyData extends class_18 {
    private static final String DATA_NAME = "escalatingthreats_difficulty";

    // NBT keys
    private static final String CURRENT_DAY = "currentDay";
    private static final String LAST_CHECKED_GAME_DAY = "lastCheckedGameDay";

    // State
    private int currentDay = 0;
    /**
     * -1 means no game day has been seen yet, and the first tick replaces it with the current one.
     */
    private long lastCheckedGameDay = -1;

    public static DifficultyData load(class_2487 tag) {
        DifficultyData data = new DifficultyData();
        data.currentDay = tag.method_10550(CURRENT_DAY);
        data.lastCheckedGameDay = tag.method_10537(LAST_CHECKED_GAME_DAY);
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        tag.method_10569(CURRENT_DAY, currentDay);
        tag.method_10544(LAST_CHECKED_GAME_DAY, lastCheckedGameDay);
        return tag;
    }

    /**
     * Get or create the DifficultyData for the given server.
     * Stored per-world (overworld dimension).
     */
    public static DifficultyData get(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        class_26 manager = overworld.method_17983();
        return manager.method_17924(
                DifficultyData::load,
                DifficultyData::new,
                DATA_NAME);
    }

    /**
     * Called periodically by the server. Checks the world time of day and advances the
     * difficulty day once per Minecraft day (24000 ticks).
     */
    public void tick(class_3218 world) {
        // Whole days on the clock; 50000 / 24000 = 2.
        long gameDay = world.method_8532() / 24000L;

        // Adopting the current day on the first tick keeps the time already on the world clock
        // from counting as elapsed days.
        if (lastCheckedGameDay == -1) {
            lastCheckedGameDay = gameDay;
        }

        // If the clock goes backwards, nothing advances until it passes the stored day again.
        if (gameDay > lastCheckedGameDay) {
            // Advance difficulty for each new in-game day that has passed
            currentDay += (int) (gameDay - lastCheckedGameDay);
            if (currentDay > Config.MAX_DIFFICULTY_DAY) {
                currentDay = Config.MAX_DIFFICULTY_DAY;
            }
            lastCheckedGameDay = gameDay;
            // Called only when a field actually changed.
            method_80();
        }
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void reset(class_3218 world) {
        currentDay = 0;
        // The baseline is set to the present day, so days already elapsed are not counted again
        // after a reset.
        lastCheckedGameDay = world.method_8532() / 24000L;
        method_80();
    }

    // --- Scaling helpers ---

    /** Returns the damage multiplier for the current day. */
    public double getDamageMultiplier() {
        // Linear in the day: day 10 at 0.05 per day gives 1.5.
        return 1.0 + (currentDay * Config.DAMAGE_INCREASE_PER_DAY);
    }

    /** Returns the health multiplier for the current day. */
    public double getHealthMultiplier() {
        return 1.0 + (currentDay * Config.HEALTH_INCREASE_PER_DAY);
    }

    /** Returns the speed multiplier for the current day. */
    public double getSpeedMultiplier() {
        return 1.0 + (currentDay * Config.SPEED_INCREASE_PER_DAY);
    }

    /** Returns a human-readable difficulty level name for the current day. */
    public String getDifficultyLevelName() {
        // Bands are 0–4, 5–9, 10–19, 20–29, and 30 and above.
        if (currentDay < 5) return "Easy";
        if (currentDay < 10) return "Medium";
        if (currentDay < 20) return "Hard";
        if (currentDay < 30) return "Very Hard";
        return "Nightmare";
    }
}
