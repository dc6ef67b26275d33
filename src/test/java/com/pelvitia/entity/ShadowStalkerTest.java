package com.pelvitia.entity;

import static com.pelvitia.entity.KorkuncCanavarTest.egg;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitia.TestHost;
import org.junit.jupiter.api.Test;

class ShadowStalkerTest {
    /**
     * The whisper line for a stalker at 0 64 10.
     */
    static final String WHISPER = "ambient.pelvitia.whisper at 0 64 10 volume 1.80";

    static String smoke(ShadowStalkerEntity s) {
        // The cast drops the fraction, so -10.0 prints as -10, the way the host prints a whole
        // coordinate.
        return "particles minecraft:field_11233 x30 at 0 65.20 " + (int) s.method_23321() + "\nparticles minecraft:field_17430 x20 at 0 65.20 "
                + (int) s.method_23321() + "\n" + s + " is removed";
    }

    @Test
    void itVanishesInSmokeAfter600Ticks() {
        TestHost h = new TestHost();
        ShadowStalkerEntity s = egg(h, "shadow_stalker", "0 64 -10");
        // It lasts 600 ticks and vanishes on the 601st.
        assertFalse(h.run("tick 600").contains("removed"));
        assertTrue(h.run("tick").contains(smoke(s)));
    }

    @Test
    void anyHitMakesItVanishAtOnce() {
        TestHost h = new TestHost();
        ShadowStalkerEntity s = egg(h, "shadow_stalker", "0 64 -3");
        String o = h.run("attack");
        // The hit prints the smoke and removal but no damage line.
        assertTrue(o.contains(smoke(s)) && !o.contains("damage"), o);
    }

    @Test
    void lookedAtItWhispersFromThe11thTickAndVanishesAtThe26th() {
        TestHost h = new TestHost();
        ShadowStalkerEntity s = egg(h, "shadow_stalker", "0 64 10");
        assertFalse(h.run("tick 10").contains(WHISPER) || s.isWhispering());
        // Looked at from 10 blocks, it first whispers on the 11th tick and is flagged as
        // whispering.
        assertTrue(h.run("tick").contains(WHISPER) && s.isWhispering());
        assertFalse(h.run("tick 14").contains("removed"));
        assertTrue(h.run("tick").contains(smoke(s)));
    }

    @Test
    void onlyLooksWithin32DegreesCountTheyAddUpAndCreativePlayersAreIgnored() {
        TestHost h = new TestHost();
        egg(h, "shadow_stalker", "0 64 10");
        // 33 degrees gives a dot of 0.837, 30 degrees 0.864
        assertFalse(h.run("tick 5", "tp 0 64 0 33 0", "tick 20", "tp 0 64 0 30 0", "tick 5").contains(WHISPER));
        // 5 looks before the 33-degree turn and 5 after the 30-degree one make 10, so this tick is
        // the 11th.
        assertTrue(h.run("tick").contains(WHISPER));
        // While the player is creative, 20 ticks do not remove it; back in survival it is removed
        // within 15.
        assertFalse(h.run("gamemode creative", "tick 20").contains("removed"));
        assertTrue(h.run("gamemode survival", "tick 15").contains("removed"));
    }
}
