// Stand-in for Minecraft's SavedData (official and SRG names); not the real class.
package net.minecraft.world.level.saveddata;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    // 1.21 saves under save, 1.18 under m_7176_; a SavedData overrides one of the two.
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) { return m_7176_(tag); }

    public CompoundTag m_7176_(CompoundTag tag) { return save(tag, null); }

    public void setDirty() { dirty = true; }

    public void m_77762_() { setDirty(); }

    public boolean isDirty() { return dirty; }

    public record Factory<T extends SavedData>(Supplier<T> constructor,
                                               BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer) {
    }
}
