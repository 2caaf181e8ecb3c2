// Stand-in for Minecraft's Items (intermediary names); not the real class: diamond, gold ingot, iron ingot and emerald.
package net.minecraft;

public enum class_1802 {
    field_8477("diamond"), field_8695("gold_ingot"), field_8620("iron_ingot"), field_8687("emerald");

    public final String name;

    class_1802(String name) { this.name = name; }
}
