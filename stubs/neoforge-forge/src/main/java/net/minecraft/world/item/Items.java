// Stand-in for Minecraft's Items; not the real class: an enum of the four items the mods drop.
package net.minecraft.world.item;

public enum Items {
    DIAMOND, GOLD_INGOT, IRON_INGOT, EMERALD
}
