// Stand-in for Forge's ModLoadingContext; not the real class. Main makes one for the mod it loads.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.neoforged.fml.ModContainer;

public class ModLoadingContext {
    private static ModLoadingContext current;
    private final ModContainer container;

    public ModLoadingContext(String modId) {
        container = new ModContainer(modId);
        current = this;
    }

    public static ModLoadingContext get() { return current; }

    // The config file is the same as NeoForge's, so NeoForge's stand-in container loads it.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        container.registerConfig(net.neoforged.fml.config.ModConfig.Type.valueOf(type.name()), spec);
    }
}
