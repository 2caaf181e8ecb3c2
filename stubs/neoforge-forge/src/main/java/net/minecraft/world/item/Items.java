// Stand-in for Minecraft's Items (official and SRG names); not the real class: an enum of the four items the mods drop.
package net.minecraft.world.item;

public enum Items {
    DIAMOND, GOLD_INGOT, IRON_INGOT, EMERALD;

    public static final Items f_42415_ = DIAMOND, f_42417_ = GOLD_INGOT, f_42416_ = IRON_INGOT, f_42616_ = EMERALD;
}
