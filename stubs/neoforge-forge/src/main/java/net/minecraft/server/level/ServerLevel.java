// Stand-in for Minecraft's ServerLevel (official and SRG names); not the real class. It keeps its entities and the item stacks dropped in it.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    public final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public long dayTime;
    public boolean raining;

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    public MinecraftServer getServer() { return server; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public long getDayTime() { return dayTime; }

    public boolean isRaining() { return raining; }

    public boolean isClientSide() { return false; }

    /**
     * Adds the entity and returns true whatever listeners do, posting on both buses; the real
     * method keeps a cancelled joiner out and returns false.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        return true;
    }

    public MinecraftServer m_142572_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public long m_46468_() { return dayTime; }

    public boolean m_46471_() { return raining; }

    public boolean m_5776_() { return false; }

    public boolean m_7967_(Entity entity) { return addFreshEntity(entity); }
}
