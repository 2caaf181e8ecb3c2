/*
 * Tracks one server-wide difficulty day counter, stored in the overworld's saved data and advanced
 * by elapsed game days. EventHandler fetches it through get, calls tick about once a second, and
 * reads the day and the per-day multipliers when it scales mobs and grants rewards. reset restarts
 * the count from the present game day.
 */
package com.brarolin.escalatingthreats;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class DifficultyData extends SavedData {
    private static final String DATA_NAME = "escalatingthreats_difficulty";

    private int currentDay = 0;
    /**
     * -1 marks an instance that has not yet seen a game day, so the first tick records the current
     * day instead of counting every day since the world started.
     */
    private long lastCheckedGameDay = -1;

    public static DifficultyData load(CompoundTag tag, HolderLookup.Provider provider) {
        DifficultyData data = new DifficultyData();
        data.currentDay = tag.getInt("currentDay");
        data.lastCheckedGameDay = tag.getLong("lastCheckedGameDay");
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putInt("currentDay", currentDay);
        tag.putLong("lastCheckedGameDay", lastCheckedGameDay);
        return tag;
    }

    public static DifficultyData get(MinecraftServer server) {
        ServerLevel overworld = server.overworld();
        DimensionDataStorage storage = overworld.getDataStorage();
        return storage.computeIfAbsent(
            new Factory<>(DifficultyData::new, DifficultyData::load),
            DATA_NAME
        );
    }

    /**
     * Works in whole game days of 24000 ticks. Reaching day time 50000 (day 2) when day 0 was
     * stored adds 2. If day time goes backwards, nothing is added until it passes the stored day
     * again.
     */
    public void tick(ServerLevel level) {
        long gameDay = level.getDayTime() / 24000L;
        if (lastCheckedGameDay == -1) {
            lastCheckedGameDay = gameDay;
        }
        if (gameDay > lastCheckedGameDay) {
            currentDay += (int)(gameDay - lastCheckedGameDay);
            int maxDay = Config.MAX_DIFFICULTY_DAY.get();
            if (currentDay > maxDay) {
                currentDay = maxDay;
            }
            lastCheckedGameDay = gameDay;
            setDirty();
        }
    }

    public int getCurrentDay() { return currentDay; }

    public void reset(ServerLevel level) {
        currentDay = 0;
        // Records the present game day so the next tick does not count days that have already
        // elapsed.
        lastCheckedGameDay = level.getDayTime() / 24000L;
        setDirty();
    }

    public double getDamageMultiplier() {
        return 1.0 + (currentDay * Config.DAMAGE_INCREASE_PER_DAY.get());
    }

    public double getHealthMultiplier() {
        return 1.0 + (currentDay * Config.HEALTH_INCREASE_PER_DAY.get());
    }

    public double getSpeedMultiplier() {
        return 1.0 + (currentDay * Config.SPEED_INCREASE_PER_DAY.get());
    }

    public String getDifficultyLevelName() {
        if (currentDay < 5) return "Easy";
        if (currentDay < 10) return "Medium";
        if (currentDay < 20) return "Hard";
        if (currentDay < 30) return "Very Hard";
        return "Nightmare";
    }
}
