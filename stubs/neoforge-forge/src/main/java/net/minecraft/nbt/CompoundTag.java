// Stand-in for Minecraft's CompoundTag (official and SRG names); not the real class. Values are kept as text, the form they are saved in.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag {
    public final Properties values = new Properties();

    /**
     * Text that is not a number throws NumberFormatException here, where Minecraft's getInt gives
     * 0 for a tag of another type.
     */
    public int getInt(String key) { return Integer.parseInt(values.getProperty(key, "0")); }

    public long getLong(String key) { return Long.parseLong(values.getProperty(key, "0")); }

    public boolean getBoolean(String key) { return Boolean.parseBoolean(values.getProperty(key)); }

    public void putInt(String key, int value) { values.setProperty(key, String.valueOf(value)); }

    public void putLong(String key, long value) { values.setProperty(key, String.valueOf(value)); }

    public void putBoolean(String key, boolean value) { values.setProperty(key, String.valueOf(value)); }

    public int m_128451_(String key) { return getInt(key); }

    public long m_128454_(String key) { return getLong(key); }

    public boolean m_128471_(String key) { return getBoolean(key); }

    public void m_128405_(String key, int value) { putInt(key, value); }

    public void m_128356_(String key, long value) { putLong(key, value); }

    public void m_128379_(String key, boolean value) { putBoolean(key, value); }
}
