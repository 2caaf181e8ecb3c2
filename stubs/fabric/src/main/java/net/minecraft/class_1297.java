// Stand-in for Minecraft's Entity (intermediary names); not the real class.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297 {
    public final class_1299<?> type;
    private final class_3218 world;
    private final Set<String> commandTags = new HashSet<>();
    private double x, y, z;

    public class_1297(class_1299<?> type, class_3218 world) {
        this.type = type;
        this.world = world;
    }

    public class_3218 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    // Rotation has no use on a console, so it is not kept.
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Set<String> method_5752() { return commandTags; }

    public boolean method_5780(String tag) { return commandTags.add(tag); }

    public void method_5775(class_3218 world, class_1799 stack) { world.drops.add(stack); }

    public void method_5775(class_1799 stack) { method_5775(world, stack); }
}
