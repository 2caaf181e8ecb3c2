// Stand-in for Minecraft's CompoundTag (intermediary names); not the real class. Values are kept as text, the form they are saved in.
package net.minecraft;

import java.util.Properties;

public class class_2487 {
    public final Properties values = new Properties();

    public int method_10550(String key) { return Integer.parseInt(values.getProperty(key, "0")); }

    public long method_10537(String key) { return Long.parseLong(values.getProperty(key, "0")); }

    public void method_10569(String key, int value) { values.setProperty(key, String.valueOf(value)); }

    public void method_10544(String key, long value) { values.setProperty(key, String.valueOf(value)); }
}
