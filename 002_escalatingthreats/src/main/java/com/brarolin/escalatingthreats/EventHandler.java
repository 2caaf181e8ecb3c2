/*
 * Applies the difficulty counter to gameplay through Forge event handlers that share static
 * counters and one random source. Every 20 end-phase server ticks the counter is advanced and the
 * day and tier are shown to every player. Each newly seen monster is scaled by the multipliers and
 * may bring a random group of extra monsters. Player kills of monsters grant bonus experience and
 * sometimes a bonus item, and an et command reports status, resets the counter or prints the
 * config rates.
 */
package com.brarolin.escalatingthreats;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = EscalatingThreats.MOD_ID)
public class EventHandler {

    /**
     * Shared by the group rolls, the group positions and the drop rolls.
     */
    private static final Random RANDOM = new Random();
    private static int tickCounter = 0;
    /**
     * Counts 20-tick passes; the day message goes out every fifth pass, which is 100 ticks, or
     * sooner when the day moves.
     */
    private static int syncCounter = 0;
    /**
     * Starts at -1, below any day the counter reaches from 0, so the first pass sends the message
     * at once.
     */
    private static int lastSyncedDay = -1;
    /**
     * Marks group extras: they are still scaled when they join, but this flag stops each one from
     * rolling a group of its own, which would otherwise chain.
     */
    private static final String MERGED_TAG = "escalatingthreats_merged";
    private static final String SCALED_TAG = "escalatingthreats_scaled";

    /**
     * One of these six types is picked uniformly for each group extra.
     */
    private static final List<EntityType<? extends Monster>> MERGE_MOBS = List.of(
            EntityType.f_20501_,
            EntityType.f_20524_,
            EntityType.f_20558_,
            EntityType.f_20479_,
            EntityType.f_20495_,
            EntityType.f_20566_
    );

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires in both phases; keeping only END makes tickCounter count one step per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        tickCounter++;
        if (tickCounter < 20) return;
        tickCounter = 0;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        DifficultyData data = DifficultyData.get(server);
        // Days are always counted from the overworld's time, whatever dimension players are in.
        data.tick(server.m_129783_());

        syncCounter++;
        // Обновляем день немедленно при изменении, или каждые 5 секунд если не изменился
        boolean dayChanged = data.getCurrentDay() != lastSyncedDay;
        // With the day unchanged, passes 1 to 4 send nothing and pass 5 sends. A day change sends
        // on that pass and restarts the count of five.
        if (syncCounter >= 5 || dayChanged) {
            syncCounter = 0;
            lastSyncedDay = data.getCurrentDay();
            Component msg = new TextComponent("Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName())
                    .m_130940_(ChatFormatting.GOLD);
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                player.m_5661_(msg, true);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getWorld().m_5776_()) return;

        if (!(event.getEntity() instanceof Monster monster)) return;

        ServerLevel level = (ServerLevel) event.getWorld();
        DifficultyData data = DifficultyData.get(level.m_142572_());
        int day = data.getCurrentDay();

        // Returning before the scaled flag is set means a monster seen on day 0 is scaled if it
        // joins again after the day rises.
        if (day <= 0) return;

        // A mob joins again each time its chunk loads. The scaled flag is saved with it, so its
        // stats are scaled and its group rolled only the first time.
        if (monster.getPersistentData().m_128471_(SCALED_TAG)) return;
        // Set before scaling, so this monster is never scaled or rolled a second time.
        monster.getPersistentData().m_128379_(SCALED_TAG, true);

        // Масштабируем атрибуты
        modifyAttributes(monster, data, level);

        // Шанс стаи на поздних днях
        if (!monster.getPersistentData().m_128471_(MERGED_TAG)) {
            // MERGE_CHANCE is compared with a value in [0, 1), so 0.25 gives a group about one
            // time in four.
            if (day >= Config.MERGE_START_DAY.get() && RANDOM.nextDouble() < Config.MERGE_CHANCE.get()) {
                spawnMergeGroup(monster, level);
            }
        }
    }

    /**
     * Each attribute that is present is set through m_22100_ to its m_22115_ value times the
     * multiplier, and a missing attribute is skipped. Example: day 10 at 0.1 health per day gives
     * x2.0. The night and rain bonuses are read only once, at join, so a monster that joined at
     * night keeps its extra damage after daybreak.
     */
    private static void modifyAttributes(Monster monster, DifficultyData data, ServerLevel level) {
        double healthMult = data.getHealthMultiplier();
        double damageMult = data.getDamageMultiplier();
        double speedMult = data.getSpeedMultiplier();

        // Бонусы ночи и дождя
        if (Config.WEATHER_EFFECTS_ENABLED.get()) {
            // Night is 13000 up to but not including 23000 of each 24000 cycle. A time of 38000
            // leaves 14000, which counts as night.
            long dayTime = level.m_46468_() % 24000L;
            boolean isNight = dayTime >= 13000 && dayTime < 23000;
            boolean isRaining = level.m_46471_();

            if (isNight) damageMult += Config.NIGHT_DAMAGE_BONUS.get();
            if (isRaining) speedMult += Config.RAIN_SPEED_BONUS.get();
        }

        AttributeInstance health = monster.m_21051_(Attributes.f_22276_);
        if (health != null) {
            health.m_22100_(health.m_22115_() * healthMult);
            // Runs after the health change so that m_21233_ already reflects the multiplier.
            monster.m_21153_(monster.m_21233_());
        }

        AttributeInstance damage = monster.m_21051_(Attributes.f_22281_);
        if (damage != null) {
            damage.m_22100_(damage.m_22115_() * damageMult);
        }

        AttributeInstance speed = monster.m_21051_(Attributes.f_22279_);
        if (speed != null) {
            speed.m_22100_(speed.m_22115_() * speedMult);
        }
    }

    private static void spawnMergeGroup(Monster original, ServerLevel level) {
        // MERGE_MAX_EXTRA must be at least 1, since nextInt rejects zero or less. With 3 the group
        // adds 1 to 3 monsters.
        int extraCount = 1 + RANDOM.nextInt(Config.MERGE_MAX_EXTRA.get());

        for (int i = 0; i < extraCount; i++) {
            EntityType<? extends Monster> type = MERGE_MOBS.get(RANDOM.nextInt(MERGE_MOBS.size()));
            Monster extra = type.m_20615_(level);
            if (extra != null) {
                // Each axis is offset by -3 to under 3 blocks; the height stays that of the
                // original.
                double x = original.m_20185_() + (RANDOM.nextDouble() - 0.5) * 6.0;
                double z = original.m_20189_() + (RANDOM.nextDouble() - 0.5) * 6.0;
                extra.m_7678_(x, original.m_20186_(), z, RANDOM.nextFloat() * 360f, 0f);
                // Set before m_7967_ so the flag is already present whenever the join handler sees
                // this monster.
                extra.getPersistentData().m_128379_(MERGED_TAG, true);
                level.m_7967_(extra);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_183503_().m_5776_()) return;
        if (!(event.getEntity() instanceof Monster)) return;
        // Only kills whose m_7639_ source is a ServerPlayer are rewarded.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;

        ServerLevel level = (ServerLevel) event.getEntity().m_183503_();
        DifficultyData data = DifficultyData.get(level.m_142572_());
        int day = data.getCurrentDay();

        if (day <= 0) return;

        // Бонус опыта
        int bonusXp = (int)(5 * day * Config.XP_MULTIPLIER_PER_DAY.get());
        if (bonusXp > 0) player.m_6756_(bonusXp);

        // Бонусные дропы
        if (Config.BONUS_DROPS_ENABLED.get() && day >= 5) {
            // Adds 0.05 for every 5 days, capped at 0.5. Day 5 gives 0.05, day 20 gives 0.2, and
            // day 50 or later gives 0.5.
            double dropChance = Math.min(0.5, 0.05 * (day / 5.0));
            if (RANDOM.nextDouble() < dropChance) {
                ItemStack bonus;
                // Higher days pick from higher tiers: day 30 and up gives 1–2, days 20–29 and days
                // 10–19 give 1–3 of their item, and days 5–9 give exactly one.
                if (day >= 30) {
                    bonus = new ItemStack(Items.f_42415_, 1 + RANDOM.nextInt(2));
                } else if (day >= 20) {
                    bonus = new ItemStack(Items.f_42417_, 1 + RANDOM.nextInt(3));
                } else if (day >= 10) {
                    bonus = new ItemStack(Items.f_42416_, 1 + RANDOM.nextInt(3));
                } else {
                    bonus = new ItemStack(Items.f_42616_, 1);
                }
                event.getEntity().m_19983_(bonus);
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Builds /et with three subcommands. status runs for any source, while reset and config
        // also require m_6761_(2) on the source.
        event.getDispatcher().register(
            Commands.m_82127_("et")
                .then(Commands.m_82127_("status")
                    .executes(ctx -> {
                        DifficultyData data = DifficultyData.get(ctx.getSource().m_81377_());
                        ctx.getSource().m_81354_(new TextComponent(
                                "Day " + data.getCurrentDay() + " - " + data.getDifficultyLevelName() +
                                " | HP x" + String.format("%.2f", data.getHealthMultiplier()) +
                                " | DMG x" + String.format("%.2f", data.getDamageMultiplier()) +
                                " | SPD x" + String.format("%.2f", data.getSpeedMultiplier())), false);
                        return 1;
                    }))
                .then(Commands.m_82127_("reset")
                    .requires(s -> s.m_6761_(2))
                    .executes(ctx -> {
                        DifficultyData data = DifficultyData.get(ctx.getSource().m_81377_());
                        // Passes the overworld, the same level tick reads time from, so counting
                        // resumes from the present day.
                        data.reset(ctx.getSource().m_81377_().m_129783_());
                        ctx.getSource().m_81354_(new TextComponent("Escalating Threats: Difficulty reset to Day 0!"), true);
                        return 1;
                    }))
                .then(Commands.m_82127_("config")
                    .requires(s -> s.m_6761_(2))
                    .executes(ctx -> {
                        ctx.getSource().m_81354_(new TextComponent(
                                "DMG/day=" + String.format("%.0f%%", Config.DAMAGE_INCREASE_PER_DAY.get() * 100) +
                                " HP/day=" + String.format("%.0f%%", Config.HEALTH_INCREASE_PER_DAY.get() * 100) +
                                " SPD/day=" + String.format("%.0f%%", Config.SPEED_INCREASE_PER_DAY.get() * 100) +
                                " MaxDay=" + Config.MAX_DIFFICULTY_DAY.get()), false);
                        return 1;
                    }))
        );
    }
}
