package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class KillRewardTest extends ServerTest {
    private ServerPlayer player() {
        return server.getPlayerList().getPlayers().get(0);
    }

    @Test
    void aPlayerKillGivesBonusXpTruncated() throws Exception {
        start();
        reachDay(3);
        assertTrue(run("summon zombie", "kill").contains("Player killed zombie; experience 0"));
        run("time set 240000", "tick 20");
        // From day 10 a group may join, and its newest member is the one killed.
        assertTrue(run("summon zombie", "kill").contains("; experience 2"));
        assertEquals(2, player().totalExperience);
    }

    @Test
    void bonusDropsStartOnDayFiveAndRiseByTier() throws Exception {
        start();
        reachDay(4);
        List<ItemStack> drops = server.overworld().drops;
        for (int i = 0; i < 300; i++) run("summon zombie", "kill");
        assertEquals(List.of(), drops);
        Object[][] tiers = {{5, Items.EMERALD, 1}, {10, Items.IRON_INGOT, 3}, {20, Items.GOLD_INGOT, 3},
            {30, Items.DIAMOND, 2}};
        for (Object[] tier : tiers) {
            run("time set " + (int) tier[0] * 24000, "tick 20");
            for (int i = 0; i < 2000 && drops.isEmpty(); i++) run("summon zombie", "kill");
            assertEquals(1, drops.size(), "day " + tier[0]);
            assertEquals(tier[1], drops.get(0).item());
            assertTrue(drops.get(0).count() >= 1 && drops.get(0).count() <= (int) tier[2]);
            drops.clear();
        }
    }

    @Test
    void aKillThatNoPlayerMadeGivesNothing() throws Exception {
        start();
        reachDay(30);
        run("summon zombie", "summon zombie");
        List<?> monsters = server.overworld().entities;
        Monster killer = (Monster) monsters.get(0);
        Monster victim = (Monster) monsters.get(monsters.size() - 1);
        for (int i = 0; i < 100; i++) {
            victim.die(new DamageSource(killer));
            victim.die(new DamageSource(null));
        }
        assertEquals(0, player().totalExperience);
        assertEquals(List.of(), server.overworld().drops);
    }
}
