// Stand-in for NeoForge's EntityJoinLevelEvent; not the real class.
package net.neoforged.neoforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

/**
 * Not cancellable, unlike the real event.
 */
public class EntityJoinLevelEvent extends Event {
    private final Entity entity;
    private final ServerLevel level;

    public EntityJoinLevelEvent(Entity entity, ServerLevel level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() { return entity; }

    public ServerLevel getLevel() { return level; }
}
