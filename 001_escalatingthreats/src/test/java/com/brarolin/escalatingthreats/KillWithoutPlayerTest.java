/*
 * At day 30, where a player's kill pays both bonuses, a monster killed 100 times by another
 * monster and 100 times with no attacker must leave the player's experience at 0 and the overworld
 * with no drops.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Monster;
import org.junit.jupiter.api.Test;

/** On the official and SRG names' stand-in; the Fabric builds have a twin on theirs. */
class KillWithoutPlayerTest extends ServerTest {
    @Test
    void aKillThatNoPlayerMadeGivesNothing() throws Exception {
        start();
        reachDay(30);
        run("summon zombie", "summon zombie");
        List<?> monsters = server.overworld().entities;
        // The first listed entity serves as killer and the last as victim.
        Monster killer = (Monster) monsters.get(0);
        Monster victim = (Monster) monsters.get(monsters.size() - 1);
        for (int i = 0; i < 100; i++) {
            victim.die(new DamageSource(killer));
            victim.die(new DamageSource(null));
        }
        assertEquals(0, server.getPlayerList().getPlayers().get(0).totalExperience);
        assertEquals(List.of(), server.overworld().drops);
    }
}
