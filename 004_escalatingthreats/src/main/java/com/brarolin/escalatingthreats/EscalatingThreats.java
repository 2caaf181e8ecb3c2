/*
 * Fabric entry point that fills Config from disk, then registers the event and command handlers,
 * and logs one line once both steps return.
 */
package com.brarolin.escalatingthreats;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EscalatingThreats implements ModInitializer {

    public static final String MOD_ID = "escalatingthreats";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        Config.load();
        EventHandler.register();
        LOGGER.info("Escalating Threats loaded!");
    }
}
