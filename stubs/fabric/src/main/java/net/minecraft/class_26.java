// Stand-in for Minecraft's DimensionDataStorage (intermediary names); not the real class. Each SavedData is a properties file <name>.dat.
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Path folder;
    private final Map<String, class_18> cache = new HashMap<>();

    public class_26(Path folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            if (!Files.exists(file)) return type.constructor().get();
            class_2487 tag = new class_2487();
            try (Reader in = Files.newBufferedReader(file)) {
                tag.values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The deserializer is given null for the registry provider, where Minecraft passes the
            // level's registry access.
            return type.deserializer().apply(tag, null);
        });
    }

    public <T extends class_18> T method_17924(Function<class_2487, T> load, Supplier<T> create, String name) {
        return method_17924(new class_18.class_8645<>(create, (tag, provider) -> load.apply(tag), null), name);
    }

    public void save() throws IOException {
        for (Map.Entry<String, class_18> entry : cache.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            Files.createDirectories(folder);
            try (Writer out = Files.newBufferedWriter(folder.resolve(entry.getKey() + ".dat"))) {
                // Saving likewise passes null as the provider.
                entry.getValue().method_75(new class_2487(), null).values.store(out, null);
            }
        }
    }
}
