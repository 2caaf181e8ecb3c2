// Stand-in for Fabric API's ServerEntityEvents; not the real class.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public class ServerEntityEvents {
    /**
     * Only ENTITY_LOAD is declared here; Fabric's class also has ENTITY_UNLOAD.
     */
    public static final Event<Load> ENTITY_LOAD =
        new Event<>(listeners -> (entity, world) -> listeners.forEach(listener -> listener.onLoad(entity, world)));

    public interface Load {
        void onLoad(class_1297 entity, class_3218 world);
    }
}
