/*
 * Drives the difficulty system from game events. A server tick hook advances the shared
 * DifficultyData about once a second and shows the day on players' screens. A join hook scales
 * each new hostile mob's health, damage and speed once and may spawn a group of extra mobs. A
 * death hook rewards the killing player with XP and sometimes loot, and the commands report, reset
 * or show the settings. The static counters and RANDOM are shared by every call on this class.
 */
package com.brarolin.escalatingthreats;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = EscalatingThreats.MOD_ID)
public class EventHandler {

    private static final Random RANDOM = new Random();
    /**
     * Counts server ticks so the work below runs on every 20th tick, which is once a second at the
     * normal tick rate.
     */
    private static int tickCounter = 0;

    private static int syncCounter = 0;
    /**
     * Starts at -1, a value the day never takes, so the first run always counts as a day change
     * and syncs at once.
     */
    private static int lastSyncedDay = -1;

    /**
     * Keys in each mob's persistent data, which is saved with the mob. The merged flag marks
     * spawned extras, and the scaled flag marks mobs that have already been processed.
     */
    private static final String MERGED_TAG = EscalatingThreats.MOD_ID + "_merged";
    private static final String SCALED_TAG = EscalatingThreats.MOD_ID + "_scaled";

    private static final List<EntityType<? extends Monster>> MERGE_MOBS = List.of(
        EntityType.ZOMBIE, EntityType.SKELETON, EntityType.CREEPER,
        EntityType.SPIDER, EntityType.WITCH, EntityType.ENDERMAN
    );

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        if (tickCounter < 20) return;
        tickCounter = 0;

        MinecraftServer server = event.getServer();
        DifficultyData data = DifficultyData.get(server);
        data.tick(server.overworld());

        // Sync with players every 5 seconds or on day change
        syncCounter++;
        boolean dayChanged = (data.getCurrentDay() != lastSyncedDay);
        if (syncCounter >= 5 || dayChanged) {
            syncCounter = 0;
            lastSyncedDay = data.getCurrentDay();
            Component msg = Component.literal("Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName())
                .withStyle(ChatFormatting.GOLD);
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                // Passing true shows the text above the hotbar rather than in chat.
                player.displayClientMessage(msg, true);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof Monster monster)) return;

        ServerLevel level = (ServerLevel) event.getLevel();
        DifficultyData data = DifficultyData.get(level.getServer());
        int day = data.getCurrentDay();

        // On day 0 the mob is left without the scaled flag, so it is checked again and may be
        // scaled on a later join once the day rises.
        if (day <= 0) return;

        // A mob joins again each time its chunk loads. The scaled flag is saved with it, so its
        // stats are scaled and its group rolled only the first time.
        if (monster.getPersistentData().getBoolean(SCALED_TAG)) return;
        monster.getPersistentData().putBoolean(SCALED_TAG, true);

        modifyAttributes(monster, data, level);

        // Extras carry the merged flag, so when they join they are scaled but cannot start a group
        // of their own.
        if (!monster.getPersistentData().getBoolean(MERGED_TAG)
            && day >= Config.MERGE_START_DAY.get()
            && RANDOM.nextDouble() < Config.MERGE_CHANCE.get()) {
            spawnMergeGroup(monster, level);
        }
    }

    private static void modifyAttributes(Monster monster, DifficultyData data, ServerLevel level) {
        double healthMult = data.getHealthMultiplier();
        double damageMult = data.getDamageMultiplier();
        double speedMult = data.getSpeedMultiplier();

        if (Config.WEATHER_EFFECTS_ENABLED.get()) {
            long dayTime = level.getDayTime() % 24000L;
            // Night is day time 13000 through 22999 of each 24000-tick day. The bonuses add to the
            // multiplier, so on day 10 with the defaults the damage multiplier goes from 1.5 to
            // 1.7.
            boolean isNight = dayTime >= 13000L && dayTime < 23000L;
            boolean isRaining = level.isRaining();
            if (isNight) damageMult += Config.NIGHT_DAMAGE_BONUS.get();
            if (isRaining) speedMult += Config.RAIN_SPEED_BONUS.get();
        }

        AttributeInstance health = monster.getAttribute(Attributes.MAX_HEALTH);
        // getAttribute gives null for a mob that lacks the attribute, so each attribute is checked
        // and skipped on its own.
        if (health != null) {
            health.setBaseValue(health.getBaseValue() * healthMult);
            // Raising the base value alone leaves current health unchanged, so this fills it to
            // the new maximum. With the defaults on day 10, a mob with 20 health spawns at 40.
            monster.setHealth(monster.getMaxHealth());
        }

        AttributeInstance damage = monster.getAttribute(Attributes.ATTACK_DAMAGE);
        if (damage != null) {
            damage.setBaseValue(damage.getBaseValue() * damageMult);
        }

        AttributeInstance speed = monster.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.setBaseValue(speed.getBaseValue() * speedMult);
        }
    }

    private static void spawnMergeGroup(Monster original, ServerLevel level) {
        // nextInt excludes its bound, so with the default maximum of 2 this yields 1 or 2 extras.
        int extraCount = 1 + RANDOM.nextInt(Config.MERGE_MAX_EXTRA.get());
        for (int i = 0; i < extraCount; i++) {
            EntityType<? extends Monster> type = MERGE_MOBS.get(RANDOM.nextInt(MERGE_MOBS.size()));
            Monster extra = type.create(level);
            // Creating the type can return null. That extra is then skipped without a retry, so
            // fewer mobs may spawn.
            if (extra == null) continue;

            // Offsets fall within 3 blocks either way on x and z, and y is copied from the
            // original.
            double x = original.getX() + (RANDOM.nextDouble() - 0.5) * 6;
            double z = original.getZ() + (RANDOM.nextDouble() - 0.5) * 6;
            extra.moveTo(x, original.getY(), z, RANDOM.nextFloat() * 360F, 0);
            // The flag is set before addFreshEntity so it is already present when the extra's join
            // event runs.
            extra.getPersistentData().putBoolean(MERGED_TAG, true);
            level.addFreshEntity(extra);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof Monster)) return;
        // getEntity is the source's causing entity, so kills made with a player's projectiles also
        // count.
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) return;

        ServerLevel level = (ServerLevel) event.getEntity().level();
        DifficultyData data = DifficultyData.get(level.getServer());
        int day = data.getCurrentDay();
        if (day <= 0) return;

        // The cast truncates. On day 10 with the default 0.05 this is 5*10*0.05 = 2.5, which gives
        // 2 XP.
        int bonusXp = (int)(5 * day * Config.XP_MULTIPLIER_PER_DAY.get());
        if (bonusXp > 0) player.giveExperiencePoints(bonusXp);

        if (Config.BONUS_DROPS_ENABLED.get() && day >= 5) {
            // The chance grows by 5% every five days and stops at 50%: day 5 gives 0.05, day 20
            // gives 0.2, and day 50 and later give 0.5.
            double dropChance = Math.min(0.5, 0.05 * (day / 5.0));
            if (RANDOM.nextDouble() < dropChance) {
                ItemStack bonus;
                // Tiers are checked from the highest day down, so each day picks exactly one item
                // type.
                if (day >= 30) bonus = new ItemStack(Items.DIAMOND, 1 + RANDOM.nextInt(2));
                else if (day >= 20) bonus = new ItemStack(Items.GOLD_INGOT, 1 + RANDOM.nextInt(3));
                else if (day >= 10) bonus = new ItemStack(Items.IRON_INGOT, 1 + RANDOM.nextInt(3));
                else bonus = new ItemStack(Items.EMERALD, 1);
                event.getEntity().spawnAtLocation(bonus);
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers /et. status is open to every source, while reset and config need permission
        // level 2. Each handler returns 1 as its success count.
        event.getDispatcher().register(
            Commands.literal("et")
                .then(Commands.literal("status")
                    .executes(ctx -> {
                        DifficultyData data = DifficultyData.get(ctx.getSource().getServer());
                        ctx.getSource().sendSuccess(() -> Component.literal(
                            "Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName()
                            + " | HP x" + String.format("%.2f", data.getHealthMultiplier())
                            + " | DMG x" + String.format("%.2f", data.getDamageMultiplier())
                            + " | SPD x" + String.format("%.2f", data.getSpeedMultiplier())
                        ), false);
                        return 1;
                    })
                )
                .then(Commands.literal("reset")
                    .requires(s -> s.hasPermission(2))
                    .executes(ctx -> {
                        DifficultyData data = DifficultyData.get(ctx.getSource().getServer());
                        data.reset(ctx.getSource().getServer().overworld());
                        // Passing true here also sends the reset notice to operators and the
                        // server log, while the read-only replies pass false.
                        ctx.getSource().sendSuccess(() ->
                            Component.literal("Escalating Threats: Difficulty reset to Day 0!"), true);
                        return 1;
                    })
                )
                .then(Commands.literal("config")
                    .requires(s -> s.hasPermission(2))
                    .executes(ctx -> {
                        // Rates are stored as fractions and shown as whole percents, so 0.05
                        // prints as 5%.
                        ctx.getSource().sendSuccess(() -> Component.literal(
                            "DMG/day=" + String.format("%.0f%%", Config.DAMAGE_INCREASE_PER_DAY.get() * 100)
                            + " HP/day=" + String.format("%.0f%%", Config.HEALTH_INCREASE_PER_DAY.get() * 100)
                            + " SPD/day=" + String.format("%.0f%%", Config.SPEED_INCREASE_PER_DAY.get() * 100)
                            + " MaxDay=" + Config.MAX_DIFFICULTY_DAY.get()
                        ), false);
                        return 1;
                    })
                )
        );
    }
}
