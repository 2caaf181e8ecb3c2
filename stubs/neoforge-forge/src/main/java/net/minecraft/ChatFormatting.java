// Stand-in for Minecraft's ChatFormatting; not the real enum.
package net.minecraft;

public enum ChatFormatting {
    GOLD
}
