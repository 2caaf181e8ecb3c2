/*
 * Wires the difficulty day into gameplay through Fabric callbacks that register sets up once. A
 * server tick counter advances DifficultyData every 20 ticks and sends players a day message. Each
 * class_1588 that loads after day 0 has its attributes scaled once and may bring a group of extra
 * mobs, and a player's kill pays bonus XP and may drop an item. An et command shows or resets the
 * state, and all random rolls share one Random.
 */
package com.brarolin.escalatingthreats;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Handles all game events: spawning, attribute scaling, merging, XP, drops, and commands.
 */
public class EventHandler {

    private static final Random RANDOM = new Random();

    private static int tickCounter = 0;
    /**
     * Counts the 20-tick passes; the message goes out on every fifth one, that is every 100 ticks,
     * unless the day changed first.
     */
    private static int syncCounter = 0;
    /**
     * -1 is never a real day, so the first pass always sends the message.
     */
    private static int lastSyncedDay = -1;

    private static final String MERGED_TAG = "escalatingthreats_merged";
    private static final String SCALED_TAG = "escalatingthreats_scaled";
    private static final List<class_1299<? extends class_1588>> MERGE_MOBS = List.of(
            class_1299.field_6051,
            class_1299.field_6137,
            class_1299.field_6046,
            class_1299.field_6079,
            class_1299.field_6145,
            class_1299.field_6091
    );

    public static void register() {
        // Server tick — runs every server tick
        ServerTickEvents.END_SERVER_TICK.register(EventHandler::onServerTick);

        // Entity load — apply scaling and possibly merge when a mob spawns
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (level.method_8608()) return;

            if (entity instanceof class_1588 monster) {
                DifficultyData data = DifficultyData.get(level.method_8503());
                int day = data.getCurrentDay();

                // A mob that loads on day 0 returns here before it is tagged, so it can still be
                // scaled on a later load once the day is above 0.
                if (day <= 0) return;

                // A mob loads again with its chunk. The tag is saved with it and adding it fails
                // when it is already there, so stats are scaled and a group rolled only once.
                if (!monster.method_5780(SCALED_TAG)) return;

                modifyAttributes(monster, data, level);

                // Mob merge — group spawning
                if (!monster.method_5752().contains(MERGED_TAG)
                        && day >= Config.MERGE_START_DAY
                        && RANDOM.nextDouble() < Config.MERGE_CHANCE) {
                    spawnMergeGroup(monster, level);
                }
            }
        });

        // On mob death — drop bonus loot and grant extra XP
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity.method_37908().method_8608()) return;
            if (!(entity instanceof class_1588)) return;

            class_1297 attacker = damageSource.method_5529();
            // Only kills whose attacker is a player get bonus XP or drops.
            if (!(attacker instanceof class_3222 player)) return;

            class_3218 level = (class_3218) entity.method_37908();
            DifficultyData data = DifficultyData.get(level.method_8503());
            int day = data.getCurrentDay();

            if (day <= 0) return;

            // Extra XP on kill
            int baseXp = 5; // base XP per kill
            // The cast truncates toward zero. Day 10 gives 5 × 10 × 0.05 = 2.5, so 2 XP, while
            // days 1–3 give less than 1 and nothing is granted.
            int bonusXp = (int)(baseXp * day * Config.XP_MULTIPLIER_PER_DAY);
            if (bonusXp > 0) {
                player.method_7255(bonusXp);
            }

            // Rare drop bonus for higher difficulty days
            if (Config.BONUS_DROPS_ENABLED && day >= 5) {
                // The chance grows by one percentage point per day: day 12 gives 0.05 × 2.4 =
                // 0.12, and the 0.5 cap is reached at day 50.
                double dropChance = Math.min(0.5, 0.05 * (day / 5.0)); // 5% day 5, up to 50%
                if (RANDOM.nextDouble() < dropChance) {
                    class_1799 bonus;
                    // Tiers are checked from the highest down, so each day falls into exactly one.
                    // Day 30 and up gives 1–2 items, days 10–29 give 1–3, and days 5–9 give a
                    // single item.
                    if (day >= 30) {
                        bonus = new class_1799(class_1802.field_8477, 1 + RANDOM.nextInt(2));
                    } else if (day >= 20) {
                        bonus = new class_1799(class_1802.field_8695, 1 + RANDOM.nextInt(3));
                    } else if (day >= 10) {
                        bonus = new class_1799(class_1802.field_8620, 1 + RANDOM.nextInt(3));
                    } else {
                        bonus = new class_1799(class_1802.field_8687, 1);
                    }
                    entity.method_5775(level, bonus);
                }
            }
        });

        // Commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher);
        });
    }

    private static void onServerTick(MinecraftServer server) {
        tickCounter++;
        if (tickCounter < 20) return;
        tickCounter = 0;

        DifficultyData data = DifficultyData.get(server);
        data.tick(server.method_30002());

        syncCounter++;
        boolean dayChanged = data.getCurrentDay() != lastSyncedDay;
        // A day change sends the message at once, so players see the new day within 20 ticks
        // instead of waiting for the fifth pass.
        if (syncCounter >= 5 || dayChanged) {
            syncCounter = 0;
            lastSyncedDay = data.getCurrentDay();
            class_2561 msg = class_2561.method_43470("Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName())
                    .method_27692(class_124.field_1065);
            for (class_3222 player : server.method_3760().method_14571()) {
                player.method_7353(msg, true);
            }
        }
    }

    /**
     * Each multiplier multiplies the attribute's method_6201 value and writes the result back with
     * method_6192. A missing attribute is skipped, and the mob's other attributes are still
     * scaled.
     */
    private static void modifyAttributes(class_1588 monster, DifficultyData data, class_3218 level) {
        double healthMult = data.getHealthMultiplier();
        double damageMult = data.getDamageMultiplier();
        double speedMult = data.getSpeedMultiplier();

        // ===== WEATHER EFFECTS =====
        if (Config.WEATHER_EFFECTS_ENABLED) {
            // Reduces method_8532 to its place in a 24000 cycle; for example, 37500 gives 13500,
            // which falls in the 13000–22999 window counted as night.
            long dayTime = level.method_8532() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime < 23000;
            boolean isRaining = level.method_8419();

            // Bonuses are added to the day multiplier, not multiplied into it, so day 10 at night
            // gives damage 1.5 + 0.2 = 1.7. They reflect conditions at the moment the mob loads,
            // not later changes.
            if (isNight) {
                damageMult += Config.NIGHT_DAMAGE_BONUS;
            }
            if (isRaining) {
                speedMult += Config.RAIN_SPEED_BONUS;
            }
        }

        class_1324 healthAttr = monster.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            healthAttr.method_6192(healthAttr.method_6201() * healthMult);
            monster.method_6033(monster.method_6063());
        }

        class_1324 damageAttr = monster.method_5996(class_5134.field_23721);
        if (damageAttr != null) {
            damageAttr.method_6192(damageAttr.method_6201() * damageMult);
        }

        class_1324 speedAttr = monster.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6192(speedAttr.method_6201() * speedMult);
        }
    }

    private static void spawnMergeGroup(class_1588 original, class_3218 level) {
        // The count runs from 1 to MERGE_MAX_EXTRA, so the default of 2 gives 1 or 2 extras.
        int extraCount = 1 + RANDOM.nextInt(Config.MERGE_MAX_EXTRA);
        for (int i = 0; i < extraCount; i++) {
            class_1299<? extends class_1588> type = MERGE_MOBS.get(RANDOM.nextInt(MERGE_MOBS.size()));
            class_1588 extra = type.method_5883(level, class_3730.field_16459);
            // A null from method_5883 skips only that extra, and the loop still tries the rest.
            if (extra != null) {
                // (nextDouble - 0.5) × 6 gives an offset in [-3, 3) on x and z, and the height
                // reuses the original's method_23318 value.
                double x = original.method_23317() + (RANDOM.nextDouble() - 0.5) * 6;
                double z = original.method_23321() + (RANDOM.nextDouble() - 0.5) * 6;
                extra.method_5808(x, original.method_23318(), z, RANDOM.nextFloat() * 360.0F, 0.0F);
                // Set before method_8649 is called, so the tag is already on the extra when the
                // load handler checks for it.
                extra.method_5780(MERGED_TAG);
                level.method_8649(extra);
            }
        }
    }

    /**
     * "status" is open to every source, while "reset" and "config" require permission level 2.
     */
    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("et")
                        .then(class_2170.method_9247("status")
                                .executes(ctx -> {
                                    // Shows the plain day multipliers without the night and rain
                                    // bonuses added at spawn; at day 10 with the defaults it reads
                                    // HP x2.00 | DMG x1.50 | SPD x1.20.
                                    DifficultyData data = DifficultyData.get(ctx.getSource().method_9211());
                                    ctx.getSource().method_9226(() -> class_2561.method_43470(
                                            "Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName() +
                                            " | HP x" + String.format("%.2f", data.getHealthMultiplier()) +
                                            " | DMG x" + String.format("%.2f", data.getDamageMultiplier()) +
                                            " | SPD x" + String.format("%.2f", data.getSpeedMultiplier())), false);
                                    return 1;
                                })
                        )
                        .then(class_2170.method_9247("reset")
                                .requires(src -> src.method_9259(2))
                                .executes(ctx -> {
                                    DifficultyData data = DifficultyData.get(ctx.getSource().method_9211());
                                    data.reset(ctx.getSource().method_9211().method_30002());
                                    ctx.getSource().method_9226(() -> class_2561.method_43470(
                                            "Escalating Threats: Difficulty reset to Day 0!"), true);
                                    return 1;
                                })
                        )
                        .then(class_2170.method_9247("config")
                                .requires(src -> src.method_9259(2))
                                .executes(ctx -> {
                                    ctx.getSource().method_9226(() -> class_2561.method_43470(
                                            "DMG/day=" + String.format("%.0f%%", Config.DAMAGE_INCREASE_PER_DAY * 100) +
                                            " HP/day=" + String.format("%.0f%%", Config.HEALTH_INCREASE_PER_DAY * 100) +
                                            " SPD/day=" + String.format("%.0f%%", Config.SPEED_INCREASE_PER_DAY * 100) +
                                            " MaxDay=" + Config.MAX_DIFFICULTY_DAY), false);
                                    return 1;
                                })
                        )
        );
    }
}
