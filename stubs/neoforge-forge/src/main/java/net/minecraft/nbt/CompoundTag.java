// Stand-in for Minecraft's CompoundTag; not the real class. Values are kept as text, the form they are saved in.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag {
    public final Properties values = new Properties();

    public int getInt(String key) { return Integer.parseInt(values.getProperty(key, "0")); }

    public long getLong(String key) { return Long.parseLong(values.getProperty(key, "0")); }

    public boolean getBoolean(String key) { return Boolean.parseBoolean(values.getProperty(key)); }

    public void putInt(String key, int value) { values.setProperty(key, String.valueOf(value)); }

    public void putLong(String key, long value) { values.setProperty(key, String.valueOf(value)); }

    public void putBoolean(String key, boolean value) { values.setProperty(key, String.valueOf(value)); }
}
