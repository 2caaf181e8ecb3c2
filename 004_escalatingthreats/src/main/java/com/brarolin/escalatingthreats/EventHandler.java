/*
 * Scales hostile mobs up with the difficulty day kept in DifficultyData and rewards players who
 * kill them. Every 20th server tick it advances that day and shows the day and level name to all
 * players; each entity load first checks the stored day, tags the mob once, multiplies its health,
 * damage and speed, and may spawn a small group of extra mobs beside it. On kills it grants bonus
 * XP and sometimes an item, and it registers an "et" command to show status, reset the day or
 * print settings. The static counters and RANDOM are shared by all of these handlers.
 */
package com.brarolin.escalatingthreats;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class EventHandler {

    /**
     * One generator serves the merge roll, the choice and placement of extra mobs, and the drop
     * roll and drop count.
     */
    private static final Random RANDOM = new Random();
    /**
     * Counts server ticks so that onServerTick does its work only on every 20th call.
     */
    private static int tickCounter = 0;
    /**
     * Counts 20-tick passes; five of them make the 100-tick broadcast interval.
     */
    private static int syncCounter = 0;
    /**
     * Starts at -1, which currentDay (never below 0) cannot equal, so the first pass always
     * broadcasts.
     */
    private static int lastSyncedDay = -1;

    // Tag used to mark entities that have already been spawned as part of a merged group,
    // preventing them from re-triggering the merge logic.
    private static final String MERGED_TAG = "escalatingthreats_merged";
    // Tag used to mark mobs already scaled, so loading them again with their chunk changes nothing.
    private static final String SCALED_TAG = "escalatingthreats_scaled";

    // Mobs eligible for merging
    private static final List<class_1299<? extends class_1588>> MERGE_MOBS = List.of(
            class_1299.field_6051,
            class_1299.field_6137,
            class_1299.field_6046,
            class_1299.field_6079,
            class_1299.field_6145,
            class_1299.field_6091
    );

    /**
     * Each call adds another listener to every event, so calling it twice would scale mobs twice
     * and double rewards.
     */
    public static void register() {
        // --- Tick event: advance difficulty every in-game day ---
        ServerTickEvents.END_SERVER_TICK.register(EventHandler::onServerTick);

        // --- Spawn / load event: scale mobs up ---
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (world.method_8608()) return;
            if (!(entity instanceof class_1588 mob)) return;

            MinecraftServer server = world.method_8503();
            DifficultyData data = DifficultyData.get(server);
            int day = data.getCurrentDay();

            // Day 0 would give multipliers of exactly 1.0, so returning here also skips tagging
            // and merging.
            if (day <= 0) return; // No scaling on day 0

            // Adding the tag fails when it is already there, so a reloaded mob is skipped.
            if (!mob.method_5780(SCALED_TAG)) return;

            // --- Attribute scaling ---
            modifyAttributes(mob, data, world);

            // --- Merge check (skip entities that are already part of a merge) ---
            if (!mob.method_5752().contains(MERGED_TAG)
                    && day >= Config.MERGE_START_DAY
                    && RANDOM.nextDouble() < Config.MERGE_CHANCE) {
                // Extras reach this same load listener when they are spawned; they get scaled like
                // any mob, but MERGED_TAG stops them from starting merges of their own.
                spawnMergeGroup(mob, world);
            }
        });

        // --- Combat event: bonus XP & drops on kill ---
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, killer, killed) -> {
            if (world.method_8608()) return;
            if (!(killed instanceof class_1588)) return;
            if (!(killer instanceof class_3222 player)) return;

            MinecraftServer server = world.method_8503();
            DifficultyData data = DifficultyData.get(server);
            int day = data.getCurrentDay();

            if (day <= 0) return;

            // --- XP bonus ---
            // Scale by XP multiplier.
            int baseXp = 5;
            // The cast truncates: with day 4 and a rate of 0.1, 5 * 4 * 0.1 = 2.0 gives 2 XP, but
            // day 1 gives 0.5, which becomes 0, so the check below skips it.
            int bonusXp = (int) (baseXp * day * Config.XP_MULTIPLIER_PER_DAY);
            if (bonusXp > 0) {
                player.method_7255(bonusXp);
            }

            // --- Bonus drops ---
            if (!Config.BONUS_DROPS_ENABLED || day < 5) return;

            // The chance rises by 5% every 5 days and caps at 50%: day 5 gives 0.05, day 20 gives
            // 0.20, and day 50 or later gives 0.50.
            double dropChance = Math.min(0.50, 0.05 * (day / 5.0));
            if (RANDOM.nextDouble() < dropChance) {
                class_1799 bonusDrop;
                // Tiers are tested from the highest down; day 30+ drops 1–2 items, days 10–29 drop
                // 1–3 of their item, and days 5–9 drop exactly one.
                if (day >= 30) {
                    bonusDrop = new class_1799(class_1802.field_8477, 1 + RANDOM.nextInt(2));
                } else if (day >= 20) {
                    bonusDrop = new class_1799(class_1802.field_8695, 1 + RANDOM.nextInt(3));
                } else if (day >= 10) {
                    bonusDrop = new class_1799(class_1802.field_8620, 1 + RANDOM.nextInt(3));
                } else {
                    bonusDrop = new class_1799(class_1802.field_8687, 1);
                }
                killed.method_5775(bonusDrop);
            }
        });

        // --- Command registration ---
        CommandRegistrationCallback.EVENT.register((dispatcher, dedicated) ->
                registerCommands(dispatcher)
        );
    }

    // -------------------------------------------------------------------------
    // Tick Handler
    // -------------------------------------------------------------------------

    private static void onServerTick(MinecraftServer server) {
        // Together with the reset below, this lets the rest of the method run once every 20 ticks.
        tickCounter++;
        if (tickCounter < 20) return;
        tickCounter = 0;

        DifficultyData data = DifficultyData.get(server);
        class_3218 overworld = server.method_30002();
        // Day counting uses the overworld's time only, whatever dimension players are in.
        data.tick(overworld);

        // Sync to clients (actionbar display) every 5 seconds (100 ticks)
        syncCounter++;
        // A day change, from advancing or from a reset, is broadcast at once instead of waiting
        // for the next 100-tick slot.
        boolean dayChanged = data.getCurrentDay() != lastSyncedDay;
        if (syncCounter >= 5 || dayChanged) {
            syncCounter = 0;
            lastSyncedDay = data.getCurrentDay();

            // Show day counter on actionbar for all players
            class_2561 message = new class_2585("Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName())
                    .method_27692(class_124.field_1065);

            // The same message object is sent to every player in the list.
            for (class_3222 player : server.method_3760().method_14571()) {
                player.method_7353(message, true); // true = actionbar
            }
        }
    }

    // -------------------------------------------------------------------------
    // Mob Attribute Scaling
    // -------------------------------------------------------------------------

    private static void modifyAttributes(class_1588 mob, DifficultyData data, class_3218 world) {
        double healthMult = data.getHealthMultiplier();
        double damageMult = data.getDamageMultiplier();
        double speedMult = data.getSpeedMultiplier();

        // --- Weather / time effects ---
        if (Config.WEATHER_EFFECTS_ENABLED) {
            // Taking the remainder maps the time onto one 24000-tick day, so a time of 37000
            // becomes 13000 and counts as night (13000–22999).
            long dayTime = world.method_8532() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime < 23000;
            boolean isRaining = world.method_8419();

            if (isNight) {
                // Bonuses are added to the multiplier rather than multiplied in: a day multiplier
                // of 1.5 plus a night bonus of 0.2 gives 1.7.
                damageMult += Config.NIGHT_DAMAGE_BONUS;
            }
            if (isRaining) {
                speedMult += Config.RAIN_SPEED_BONUS;
            }
        }

        // --- Health ---
        class_1324 healthAttr = mob.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            // The new base is the current base times the multiplier, e.g. 20 * 1.5 = 30;
            // SCALED_TAG keeps this from compounding on each reload.
            healthAttr.method_6192(healthAttr.method_6201() * healthMult);
            mob.method_6033(mob.method_6063()); // Restore to new max
        }

        // --- Attack Damage ---
        class_1324 damageAttr = mob.method_5996(class_5134.field_23721);
        if (damageAttr != null) {
            // Any attribute the mob lacks returns null and is left unchanged.
            damageAttr.method_6192(damageAttr.method_6201() * damageMult);
        }

        // --- Movement Speed ---
        class_1324 speedAttr = mob.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6192(speedAttr.method_6201() * speedMult);
        }
    }

    // -------------------------------------------------------------------------
    // Entity Merging
    // -------------------------------------------------------------------------

    /**
     * Spawns 1 to MERGE_MAX_EXTRA additional random hostile mobs near the position
     * of the provided entity. Extra mobs are tagged so they cannot trigger the
     * merge logic themselves.
     */
    private static void spawnMergeGroup(class_1588 original, class_3218 world) {
        // MERGE_MAX_EXTRA must be at least 1, because nextInt rejects a bound of zero; the result
        // lies in 1..MERGE_MAX_EXTRA.
        int extraCount = 1 + RANDOM.nextInt(Config.MERGE_MAX_EXTRA);

        for (int i = 0; i < extraCount; i++) {
            class_1299<? extends class_1588> type = MERGE_MOBS.get(RANDOM.nextInt(MERGE_MOBS.size()));
            class_1588 extra = type.method_5883(world);
            // A null result is skipped without a retry, so the group can end up smaller than
            // extraCount.
            if (extra == null) continue;

            // Scatter slightly around the original so they don't overlap
            double spawnX = original.method_23317() + (RANDOM.nextDouble() - 0.5) * 6.0;
            // Each horizontal offset falls in [-3, 3) blocks; the height is copied from the
            // original mob, with a random yaw and zero pitch.
            double spawnZ = original.method_23321() + (RANDOM.nextDouble() - 0.5) * 6.0;
            extra.method_5808(
                    spawnX,
                    original.method_23318(),
                    spawnZ,
                    RANDOM.nextFloat() * 360f,
                    0f
            );

            // Mark so it won't trigger further merges
            extra.method_5780(MERGED_TAG);

            // The tag is added before this call so that it is already on the mob when the load
            // listener sees it.
            world.method_8649(extra);
        }
    }

    // -------------------------------------------------------------------------
    // Commands
    // -------------------------------------------------------------------------

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Builds one root literal with three subcommands; reset and config are shown only when the
        // source passes method_9259(2).
        dispatcher.register(class_2170.method_9247("et")
                .then(class_2170.method_9247("status")
                        .executes(ctx -> {
                            DifficultyData data = DifficultyData.get(ctx.getSource().method_9211());
                            ctx.getSource().method_9226(
                                    new class_2585(
                                            "Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName()
                                                    + " | HP x" + String.format("%.2f", data.getHealthMultiplier())
                                                    + " | DMG x" + String.format("%.2f", data.getDamageMultiplier())
                                                    + " | SPD x" + String.format("%.2f", data.getSpeedMultiplier())
                                    ),
                                    false
                            );
                            // Returning 1 reports one success to Brigadier.
                            return 1;
                        })
                )
                .then(class_2170.method_9247("reset")
                        .requires(source -> source.method_9259(2))
                        .executes(ctx -> {
                            DifficultyData data = DifficultyData.get(ctx.getSource().method_9211());
                            // Reset reads the same overworld time that tick() reads, so
                            // lastCheckedGameDay matches the current game day and the next tick
                            // adds nothing.
                            data.reset(ctx.getSource().method_9211().method_30002());
                            ctx.getSource().method_9226(
                                    new class_2585("Escalating Threats: Difficulty reset to Day 0!"),
                                    true
                            );
                            return 1;
                        })
                )
                .then(class_2170.method_9247("config")
                        .requires(source -> source.method_9259(2))
                        .executes(ctx -> {
                            // Per-day rates print as whole percentages, e.g. 0.05 becomes "5%".
                            ctx.getSource().method_9226(
                                    new class_2585(
                                            "DMG/day=" + String.format("%.0f%%", Config.DAMAGE_INCREASE_PER_DAY * 100)
                                                    + " HP/day=" + String.format("%.0f%%", Config.HEALTH_INCREASE_PER_DAY * 100)
                                                    + " SPD/day=" + String.format("%.0f%%", Config.SPEED_INCREASE_PER_DAY * 100)
                                                    + " MaxDay=" + Config.MAX_DIFFICULTY_DAY
                                    ),
                                    false
                            );
                            return 1;
                        })
                )
        );
    }
}
