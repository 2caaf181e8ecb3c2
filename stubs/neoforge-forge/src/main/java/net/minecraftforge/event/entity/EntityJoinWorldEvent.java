// Stand-in for Forge's EntityJoinWorldEvent; not the real class.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinWorldEvent extends Event {
    private final Entity entity;
    private final ServerLevel world;

    public EntityJoinWorldEvent(Entity entity, ServerLevel world) {
        this.entity = entity;
        this.world = world;
    }

    public Entity getEntity() { return entity; }

    public ServerLevel getWorld() { return world; }
}
