/*
 * Keeps a difficulty day counter in the overworld's saved data and turns it into stat multipliers
 * and a tier name. get loads or creates the single instance stored under DATA_NAME. load and
 * m_7176_ move the two counters to and from a tag. tick moves currentDay forward when the day
 * number derived from level time rises, capped by config, and reset starts over from the present
 * day.
 */
package com.brarolin.escalatingthreats;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class DifficultyData extends SavedData {

    private static final String DATA_NAME = "escalatingthreats_difficulty";
    private int currentDay = 0;
    /**
     * -1 means no day has been seen yet; the first tick adopts the current day, so that tick adds
     * nothing.
     */
    private long lastCheckedGameDay = -1;

    public static DifficultyData load(CompoundTag tag) {
        DifficultyData data = new DifficultyData();
        data.currentDay = tag.m_128451_("currentDay");
        data.lastCheckedGameDay = tag.m_128454_("lastCheckedGameDay");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("currentDay", currentDay);
        tag.m_128356_("lastCheckedGameDay", lastCheckedGameDay);
        return tag;
    }

    public static DifficultyData get(MinecraftServer server) {
        ServerLevel overworld = server.m_129783_();
        return overworld.m_8895_().m_164861_(
                DifficultyData::load,
                DifficultyData::new,
                DATA_NAME
        );
    }

    public void tick(ServerLevel level) {
        long gameDay = level.m_46468_() / 24000L;
        if (lastCheckedGameDay == -1) {
            lastCheckedGameDay = gameDay;
        }
        // Skipped days are added at once: a jump from day 3 to day 7 adds 4 before the cap. If
        // level time moves backwards nothing changes, and growth resumes only once time passes the
        // stored day again.
        if (gameDay > lastCheckedGameDay) {
            currentDay += (int)(gameDay - lastCheckedGameDay);
            int maxDay = Config.MAX_DIFFICULTY_DAY.get();
            if (currentDay > maxDay) {
                currentDay = maxDay;
            }
            lastCheckedGameDay = gameDay;
            // Reached only after a field changed, here and in reset.
            m_77762_();
        }
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void reset(ServerLevel level) {
        currentDay = 0;
        // Taking the present day here keeps the next tick from adding the days already elapsed
        // back on.
        lastCheckedGameDay = level.m_46468_() / 24000L;
        m_77762_();
    }

    public double getDamageMultiplier() {
        // Linear in the day: with 0.1 per day, day 5 gives 1.5.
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
