// Stand-in for Minecraft's HolderLookup (intermediary names); not the real interface. Nothing here reads registries.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
