// Stand-in for NeoForge's ModConfig; not the real class.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
