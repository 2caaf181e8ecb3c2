// Stand-in for Minecraft's EntityType (official and SRG names); not the real class. Each type makes a monster with its base attribute values.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Monster;

public class EntityType<T extends Entity> {
    public static final Map<String, EntityType<Monster>> BY_NAME = new HashMap<>();
    public static final EntityType<Monster> ZOMBIE = monster("zombie", 20, 3, 0.23);
    public static final EntityType<Monster> SKELETON = monster("skeleton", 20, 2, 0.25);
    public static final EntityType<Monster> CREEPER = monster("creeper", 20, 2, 0.25);
    public static final EntityType<Monster> SPIDER = monster("spider", 16, 2, 0.3);
    public static final EntityType<Monster> WITCH = monster("witch", 26, 2, 0.25);
    public static final EntityType<Monster> ENDERMAN = monster("enderman", 40, 7, 0.3);
    public static final EntityType<Monster> f_20501_ = ZOMBIE, f_20524_ = SKELETON, f_20558_ = CREEPER,
        f_20479_ = SPIDER, f_20495_ = WITCH, f_20566_ = ENDERMAN;

    public final String name;
    /**
     * The real EntityType holds no attribute values; here they seed LivingEntity's base
     * attributes.
     */
    public final double maxHealth, attackDamage, movementSpeed;

    private EntityType(String name, double maxHealth, double attackDamage, double movementSpeed) {
        this.name = name;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.movementSpeed = movementSpeed;
    }

    private static EntityType<Monster> monster(String name, double maxHealth, double attackDamage, double movementSpeed) {
        EntityType<Monster> type = new EntityType<>(name, maxHealth, attackDamage, movementSpeed);
        BY_NAME.put(name, type);
        return type;
    }

    /**
     * Every type gives a Monster; the real create builds the type's own class and may give null.
     */
    @SuppressWarnings("unchecked")
    public T create(ServerLevel level) { return (T) new Monster(this, level); }

    public T m_20615_(ServerLevel level) { return create(level); }
}
