// Stand-in for Minecraft's LivingEntity (official and SRG names); not the real class. Its attributes start at its type's base values.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<Attributes, AttributeInstance> attributes = new EnumMap<>(Attributes.class);
    private float health;
    private boolean dead;

    public LivingEntity(EntityType<?> type, ServerLevel level) {
        super(type, level);
        attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(type.maxHealth));
        attributes.put(Attributes.ATTACK_DAMAGE, new AttributeInstance(type.attackDamage));
        attributes.put(Attributes.MOVEMENT_SPEED, new AttributeInstance(type.movementSpeed));
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Attributes attribute) { return attributes.get(attribute); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getBaseValue(); }

    public AttributeInstance m_21051_(Attributes attribute) { return getAttribute(attribute); }

    public void m_21153_(float health) { setHealth(health); }

    public float m_21233_() { return getMaxHealth(); }

    /**
     * Only die clears this; the real isAlive checks for health above zero.
     */
    public boolean isAlive() { return !dead; }

    /**
     * Repeat calls post again and nothing can cancel the death, unlike the real method.
     */
    public void die(DamageSource source) {
        dead = true;
        health = 0;
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(this, source));
    }
}
