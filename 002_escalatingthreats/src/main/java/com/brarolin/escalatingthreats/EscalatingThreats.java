/*
 * Serves as the mod's entry point: on construction it registers Config.SPEC as a common config,
 * which Forge keeps as escalatingthreats-common.toml in the config folder, then logs that loading
 * finished.
 */
package com.brarolin.escalatingthreats;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(EscalatingThreats.MOD_ID)
public class EscalatingThreats {
    public static final String MOD_ID = "escalatingthreats";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public EscalatingThreats() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        LOGGER.info("Escalating Threats loaded!");
    }
}
