// Stand-in for Minecraft's Attributes (official and SRG names); not the real class: an enum of the three attributes the mods scale.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH, ATTACK_DAMAGE, MOVEMENT_SPEED;

    public static final Attributes f_22276_ = MAX_HEALTH, f_22281_ = ATTACK_DAMAGE, f_22279_ = MOVEMENT_SPEED;
}
