// Stand-in for the dedicated server's start, with NeoForge's and Forge's mod loading and a console; not the real class.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && console(server, line.trim())) {
        }
        server.stop();
    }

    // Loads the mod as NeoForge or Forge does: the @Mod class beside META-INF/neoforge.mods.toml or
    // META-INF/mods.toml is created, with its ModContainer (NeoForge) or with no argument while its
    // ModLoadingContext is current (Forge), then the static @SubscribeEvent methods of its
    // @EventBusSubscriber classes join the game bus. The server's files go into the folder it runs in.
    public static MinecraftServer start() throws Exception {
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        MinecraftForge.EVENT_BUS = new EventBus();
        URL toml = Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) toml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        Config modsToml = TomlFormat.instance().createParser().parse(toml);
        List<Config> mods = modsToml.get("mods");
        // Only the first mods entry is loaded; NeoForge and Forge load every mod that the file
        // lists.
        String modId = mods.get(0).get("modId");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class")) continue;
                name = name.substring(0, name.length() - 6).replace(File.separatorChar, '.');
                classes.add(Class.forName(name, false, Main.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // Only a constructor that takes just a ModContainer is used; NeoForge also accepts
                // a no-argument constructor, or one that takes the mod's event bus and Dist as
                // well.
                type.getConstructor(ModContainer.class).newInstance(new ModContainer(modId));
            }
            net.minecraftforge.fml.common.Mod forgeMod = type.getAnnotation(net.minecraftforge.fml.common.Mod.class);
            if (forgeMod != null && forgeMod.value().equals(modId)) {
                new ModLoadingContext(modId);
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Every matching subscriber joins the game bus, whatever bus or side its annotation
            // names; NeoForge and Forge send a mod-bus subscriber to the mod's own bus and skip
            // one meant for the other side.
            if (subscriber != null && subscriber.modid().equals(modId)) NeoForge.EVENT_BUS.register(type);
            net.minecraftforge.fml.common.Mod.EventBusSubscriber forgeSubscriber =
                type.getAnnotation(net.minecraftforge.fml.common.Mod.EventBusSubscriber.class);
            if (forgeSubscriber != null && forgeSubscriber.modid().equals(modId)) MinecraftForge.EVENT_BUS.register(type);
        }
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        ServerLifecycleHooks.currentServer = server;
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands()));
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(server.getCommands()));
        return server;
    }

    // Runs one console line (the README lists them); false once the line is "stop".
    public static boolean console(MinecraftServer server, String line) {
        ServerLevel level = server.overworld();
        boolean asPlayer = line.startsWith("/");
        CommandSourceStack source = asPlayer
            ? new CommandSourceStack(server, "Player", 0) : new CommandSourceStack(server, "Server", 4);
        String[] words = line.split(" +");
        try {
            if (asPlayer) {
                server.getCommands().execute(line.substring(1), source);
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
                Entity monster = EntityType.BY_NAME.get(words[1]).create(level);
                monster.moveTo(0, 64, 0, 0, 0);
                level.addFreshEntity(monster);
                for (Entity joined : level.entities.subList(before, level.entities.size())) {
                    LivingEntity living = (LivingEntity) joined;
                    System.out.printf("%s at %.2f %.2f %.2f: health %.2f/%.2f, attack damage %.3f, movement speed %.4f%n",
                        joined.getType().name, joined.getX(), joined.getY(), joined.getZ(), living.getHealth(),
                        living.getMaxHealth(), living.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue(),
                        living.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
                }
            } else if (words[0].equals("kill")) {
                int before = level.drops.size();
                Monster target = null;
                for (Entity entity : level.entities) {
                    if (entity instanceof Monster monster && monster.isAlive()) target = monster;
                }
                if (target == null) {
                    System.out.println("No living monster to kill");
                    return true;
                }
                ServerPlayer player = server.getPlayerList().getPlayers().get(0);
                target.die(new DamageSource(player));
                System.out.println("Player killed " + target.getType().name + "; experience " + player.totalExperience);
                for (Object stack : level.drops.subList(before, level.drops.size())) {
                    System.out.println("Dropped " + stack);
                }
            } else {
                server.getCommands().execute(line, source);
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            source.sendFailure(Component.literal(String.valueOf(e.getMessage())));
        }
        return true;
    }
}
