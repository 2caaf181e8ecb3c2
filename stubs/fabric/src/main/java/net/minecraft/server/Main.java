// Stand-in for the dedicated server's start, with Fabric Loader's mod loading and a console; not the real class.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && console(server, line.trim())) {
        }
        server.stop();
    }

    // Loads the mod as Fabric Loader does: each main entrypoint named in fabric.mod.json is created
    // and initialized. The classes beside fabric.mod.json get a class loader of their own at each
    // start, so a start in the same process begins with fresh static fields, as a new game would.
    // The server's files go into the folder it runs in.
    public static MinecraftServer start() throws Exception {
        Event.clearAll();
        URL modJson = Main.class.getClassLoader().getResource("fabric.mod.json");
        ClassLoader modClasses = new URLClassLoader(new URL[] {Path.of(modJson.toURI()).getParent().toUri().toURL()},
                Main.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> type = findLoadedClass(name);
                    if (type != null) return type;
                    if (findResource(name.replace('.', '/') + ".class") != null) return findClass(name);
                    return super.loadClass(name, resolve);
                }
            }
        };
        JsonObject json;
        try (Reader in = new InputStreamReader(modJson.openStream())) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Each main entry is read as a plain class name; Fabric Loader also accepts objects naming
        // a language adapter, and field or method references, which this loop does not handle.
        for (JsonElement entrypoint : json.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = modClasses.loadClass(entrypoint.getAsString());
            ((ModInitializer) type.getConstructor().newInstance()).onInitialize();
        }
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        // The registry access and environment arguments are null here, where Fabric API passes the
        // server's command build context and registration environment.
        CommandRegistrationCallback.EVENT.invoker().register(server.commands, null, null);
        net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback.EVENT.invoker().register(server.commands, true);
        return server;
    }

    // Runs one console line (the README lists them); false once the line is "stop".
    public static boolean console(MinecraftServer server, String line) {
        class_3218 level = server.method_30002();
        boolean asPlayer = line.startsWith("/");
        class_2168 source = asPlayer ? new class_2168(server, "Player", 0) : new class_2168(server, "Server", 4);
        String[] words = line.split(" +");
        try {
            if (asPlayer) {
                server.commands.execute(line.substring(1), source);
            } else if (words[0].equals("stop")) {
                return false;
            } else if (words[0].equals("tick")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tickServer();
            } else if (line.startsWith("time set ")) {
                level.dayTime = Long.parseLong(words[2]);
            } else if (words[0].equals("weather")) {
                level.raining = words[1].equals("rain");
            } else if (words[0].equals("summon")) {
                int before = level.entities.size();
                class_1297 monster = class_1299.BY_NAME.get(words[1]).method_5883(level, class_3730.field_16459);
                monster.method_5808(0, 64, 0, 0, 0);
                level.method_8649(monster);
                for (class_1297 joined : level.entities.subList(before, level.entities.size())) {
                    class_1309 living = (class_1309) joined;
                    System.out.printf("%s at %.2f %.2f %.2f: health %.2f/%.2f, attack damage %.3f, movement speed %.4f%n",
                        joined.type.name, joined.method_23317(), joined.method_23318(), joined.method_23321(),
                        living.method_6032(), living.method_6063(), living.method_5996(class_5134.field_23721).method_6201(),
                        living.method_5996(class_5134.field_23719).method_6201());
                }
            } else if (words[0].equals("kill")) {
                int before = level.drops.size();
                class_1588 target = null;
                for (class_1297 entity : level.entities) {
                    if (entity instanceof class_1588 monster && monster.method_5805()) target = monster;
                }
                if (target == null) {
                    System.out.println("No living monster to kill");
                    return true;
                }
                class_3222 player = server.method_3760().method_14571().get(0);
                target.method_6078(new class_1282(player));
                System.out.println("Player killed " + target.type.name + "; experience " + player.totalExperience);
                for (Object stack : level.drops.subList(before, level.drops.size())) {
                    System.out.println("Dropped " + stack);
                }
            } else {
                server.commands.execute(line, source);
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            source.method_9213(class_2561.method_43470(String.valueOf(e.getMessage())));
        }
        return true;
    }
}
