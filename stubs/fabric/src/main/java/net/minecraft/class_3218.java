// Stand-in for Minecraft's ServerLevel (intermediary names); not the real class. It keeps its entities and the item stacks dropped in it.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 {
    private final MinecraftServer server;
    private final class_26 dataStorage;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();
    public long dayTime;
    public boolean raining;

    public class_3218(MinecraftServer server, Path dataFolder) {
        this.server = server;
        this.dataStorage = new class_26(dataFolder);
    }

    public MinecraftServer method_8503() { return server; }

    public class_26 method_17983() { return dataStorage; }

    public long method_8532() { return dayTime; }

    public boolean method_8419() { return raining; }

    public boolean method_8608() { return false; }

    /**
     * This always adds the entity and returns true; Minecraft refuses an entity whose UUID is
     * already in the level and returns false.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }
}
