// Stand-in for Minecraft's Attributes (intermediary names); not the real class: max health, attack damage and movement speed.
package net.minecraft;

public enum class_5134 {
    field_23716, field_23721, field_23719
}
