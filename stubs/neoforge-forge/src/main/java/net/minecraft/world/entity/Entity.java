// Stand-in for Minecraft's Entity (official and SRG names); not the real class.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class Entity {
    private final EntityType<?> type;
    private final ServerLevel level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;

    public Entity(EntityType<?> type, ServerLevel level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public ServerLevel level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    // Rotation has no use on a console, so it is not kept.
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Only adds the stack to the level's drops; the real method spawns an item entity here and
     * returns it.
     */
    public void spawnAtLocation(ItemStack stack) { level.drops.add(stack); }

    public ServerLevel m_183503_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { moveTo(x, y, z, yRot, xRot); }

    public void m_19983_(ItemStack stack) { spawnAtLocation(stack); }
}
