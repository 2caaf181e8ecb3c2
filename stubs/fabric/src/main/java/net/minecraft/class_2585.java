// Stand-in for Minecraft 1.18's TextComponent, a literal text (intermediary names); not the real class.
package net.minecraft;

public class class_2585 extends class_2561 {
    public class_2585(String text) { super(text); }
}
