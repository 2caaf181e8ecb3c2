// Stand-in for Forge's MinecraftForge class; not the real class. The game bus is made anew by Main at each start.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS;
}
