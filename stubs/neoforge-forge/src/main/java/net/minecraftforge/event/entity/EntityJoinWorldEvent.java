// Stand-in for Forge's EntityJoinWorldEvent; not the real class. NeoForge's stand-in EntityJoinLevelEvent, the same
// event renamed, holds it.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class EntityJoinWorldEvent extends EntityJoinLevelEvent {
    public EntityJoinWorldEvent(Entity entity, ServerLevel world) { super(entity, world); }

    public ServerLevel getWorld() { return getLevel(); }
}
