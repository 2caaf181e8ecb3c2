// Stand-in for NeoForge's NeoForge class; not the real class. The game bus is the real NeoForge bus, made anew by Main at each start.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    public static IEventBus EVENT_BUS;
}
