// Stand-in for Minecraft's SavedData (intermediary names); not the real class.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    private boolean dirty;

    // 1.21 saves with a registry provider, 1.18 without; a subclass overrides one of the two.
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) { return method_75(tag); }

    public class_2487 method_75(class_2487 tag) { return method_75(tag, null); }

    public void method_80() { dirty = true; }

    public boolean isDirty() { return dirty; }

    // The third part, the data fixer's type, has no use here.
    public record class_8645<T extends class_18>(Supplier<T> constructor,
                                                 BiFunction<class_2487, class_7225.class_7874, T> deserializer,
                                                 Object dataFixType) {
    }
}
