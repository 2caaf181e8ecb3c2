// Stand-in for Minecraft's EntityType (intermediary names); not the real class. Each type makes a monster with its base attribute values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1299<T extends class_1297> {
    public static final Map<String, class_1299<class_1588>> BY_NAME = new HashMap<>();
    public static final class_1299<class_1588> field_6051 = monster("zombie", 20, 3, 0.23);
    public static final class_1299<class_1588> field_6137 = monster("skeleton", 20, 2, 0.25);
    public static final class_1299<class_1588> field_6046 = monster("creeper", 20, 2, 0.25);
    public static final class_1299<class_1588> field_6079 = monster("spider", 16, 2, 0.3);
    public static final class_1299<class_1588> field_6145 = monster("witch", 26, 2, 0.25);
    public static final class_1299<class_1588> field_6091 = monster("enderman", 40, 7, 0.3);

    public final String name;
    public final double maxHealth, attackDamage, movementSpeed;

    private class_1299(String name, double maxHealth, double attackDamage, double movementSpeed) {
        this.name = name;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.movementSpeed = movementSpeed;
    }

    private static class_1299<class_1588> monster(String name, double maxHealth, double attackDamage, double movementSpeed) {
        class_1299<class_1588> type = new class_1299<>(name, maxHealth, attackDamage, movementSpeed);
        BY_NAME.put(name, type);
        return type;
    }

    public T method_5883(class_3218 world) { return method_5883(world, null); }

    /**
     * Every type builds a plain class_1588 here, whereas Minecraft's EntityType creates each
     * type's own entity class through its factory.
     */
    @SuppressWarnings("unchecked")
    public T method_5883(class_3218 world, class_3730 reason) { return (T) new class_1588(this, world); }
}
