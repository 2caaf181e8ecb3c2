// Stand-in for Minecraft's ItemStack; not the real class.
package net.minecraft.world.item;

public record ItemStack(Items item, int count) {
    @Override
    public String toString() { return count + " " + item.name().toLowerCase(); }
}
