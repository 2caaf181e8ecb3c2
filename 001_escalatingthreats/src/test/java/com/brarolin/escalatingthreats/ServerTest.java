package com.brarolin.escalatingthreats;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod through the stand-in's Main, as the console does, in a folder cleared for each test.
 */
abstract class ServerTest {
    // The Fabric builds run these tests too and read their settings from a properties file. The tests
    // write settings as TOML key = value lines, which a properties file reads alike; a [section] line
    // becomes a key that nothing reads.
    static final Path CONFIG = ServerTest.class.getResource("/fabric.mod.json") != null
        ? Path.of("config", "escalatingthreats.properties") : Path.of("config", "escalatingthreats-common.toml");

    MinecraftServer server;

    @BeforeEach
    void clearFolders() throws IOException {
        for (String folder : new String[] {"config", "world"}) {
            if (!Files.exists(Path.of(folder))) continue;
            try (Stream<Path> files = Files.walk(Path.of(folder))) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    void writeConfig(String toml) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, toml);
    }

    void start() throws Exception {
        server = Main.start();
    }

    /** Runs console lines and answers what they printed. */
    String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String line : lines) Main.console(server, line);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    /** On a new world: the first tick adopts game day 0, and the jump to the day's clock adds the rest. */
    void reachDay(int day) {
        run("tick 20", "time set " + day * 24000L, "tick 20");
    }
}
