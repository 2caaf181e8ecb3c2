/*
 * Repeats KillWithoutPlayerTest on intermediary names: at day 30 the last monster dies 100 times
 * from a class_1282 naming the first monster as attacker and 100 times from one naming none, and
 * the player's experience must stay 0 with no drops in the world.
 */
package com.brarolin.escalatingthreats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1588;
import org.junit.jupiter.api.Test;

/** KillWithoutPlayerTest's twin on the intermediary names' stand-in. */
class FabricKillWithoutPlayerTest extends ServerTest {
    @Test
    void aKillThatNoPlayerMadeGivesNothing() throws Exception {
        start();
        reachDay(30);
        run("summon zombie", "summon zombie");
        List<?> monsters = server.method_30002().entities;
        class_1588 killer = (class_1588) monsters.get(0);
        class_1588 victim = (class_1588) monsters.get(monsters.size() - 1);
        for (int i = 0; i < 100; i++) {
            victim.method_6078(new class_1282(killer));
            victim.method_6078(new class_1282(null));
        }
        assertEquals(0, server.method_3760().method_14571().get(0).totalExperience);
        assertEquals(List.of(), server.method_30002().drops);
    }
}
