// Stand-in for Minecraft's Monster (intermediary names); not the real class.
package net.minecraft;

public class class_1588 extends class_1309 {
    public class_1588(class_1299<?> type, class_3218 world) { super(type, world); }
}
