// Stand-in for Minecraft's ChatFormatting (intermediary names); not the real class: the one colour the mods use.
package net.minecraft;

public enum class_124 {
    field_1065
}
