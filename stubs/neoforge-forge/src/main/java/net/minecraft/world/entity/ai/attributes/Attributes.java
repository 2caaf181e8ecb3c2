// Stand-in for Minecraft's Attributes; not the real class: an enum of the three attributes the mods scale.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH, ATTACK_DAMAGE, MOVEMENT_SPEED
}
