// Stand-in for Minecraft's MinecraftServer (intermediary names); not the real class. One overworld and one player.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerList = new class_3324();
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();

    public MinecraftServer(Path worldFolder) {
        overworld = new class_3218(this, worldFolder.resolve("data"));
        playerList.method_14571().add(new class_3222(overworld));
    }

    public class_3218 method_30002() { return overworld; }

    public class_3324 method_3760() { return playerList; }

    /**
     * This only advances the day time and posts the end-of-tick event; Minecraft also ticks the
     * worlds and posts a start-of-tick event first.
     */
    public void tickServer() {
        overworld.dayTime++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() throws IOException { overworld.method_17983().save(); }
}
