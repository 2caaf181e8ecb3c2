// Stand-in for Minecraft's MobSpawnType (intermediary names); not the real class: the one spawn reason the mods name.
package net.minecraft;

public enum class_3730 {
    field_16459
}
