// Stand-in for Minecraft's ItemStack (intermediary names); not the real class.
package net.minecraft;

public record class_1799(class_1802 item, int count) {
    @Override
    public String toString() { return count + " " + item.name; }
}
