// Stand-in for Minecraft's LivingEntity (intermediary names); not the real class. Its attributes start at its type's base values.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_5134, class_1324> attributes = new EnumMap<>(class_5134.class);
    private float health;
    private boolean dead;

    public class_1309(class_1299<?> type, class_3218 world) {
        super(type, world);
        attributes.put(class_5134.field_23716, new class_1324(type.maxHealth));
        attributes.put(class_5134.field_23721, new class_1324(type.attackDamage));
        attributes.put(class_5134.field_23719, new class_1324(type.movementSpeed));
        health = method_6063();
    }

    public class_1324 method_5996(class_5134 attribute) { return attributes.get(attribute); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    public float method_6063() { return (float) method_5996(class_5134.field_23716).method_6201(); }

    public boolean method_5805() { return !dead; }

    // Dies of the damage source's cause, then posts the death event, and the kill event when an entity killed it.
    public void method_6078(class_1282 source) {
        dead = true;
        health = 0;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        class_1297 killer = source.method_5529();
        if (killer != null) ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(method_37908(), killer, this);
    }
}
