// Stand-in for Minecraft's HolderLookup; not the real interface.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
