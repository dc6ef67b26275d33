/*
 * Tests the cave crawler's pounce, its wall climbing, the dust it shakes from a roof and the rules
 * for where it may spawn. Each scenario spawns the crawler from an egg in a fresh TestHost and
 * reads the printed output. A pounce is spotted by the volume 1.60 of its screech line. spawns
 * parses the spawn lines of a run and checks that each lies 24 to 48 blocks from the x 0 z 0
 * column at the given height.
 */
package com.pelvitia.entity;

import static com.pelvitia.entity.KorkuncCanavarTest.egg;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitia.TestHost;
import com.pelvitia.registry.ModEntities;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.class_1317;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;

class CaveCrawlerTest {
    /**
     * The dust line expected when the stone at 0 67 0 sheds onto the player: three particles at y
     * 66.50, just under that block.
     */
    static final String DUST = "particles minecraft:field_11217(minecraft:stone) x3 at 0 66.50 0";

    @Test
    void onTheGroundItTargetsThePlayerScreechesAndLeaps135TowardHimAnd045UpFlaggedUntilItLands() {
        TestHost h = new TestHost();
        CaveCrawlerEntity c = egg(h, "cave_crawler", "0 64 6");
        // The first tick brings no screech, only the player as method_5968.
        assertFalse(h.run("tick").contains("1.60"));
        assertEquals(h.player, c.method_5968());
        double z = c.method_23321();
        // The second tick screeches at the crawler's own position and leaps.
        assertTrue(h.run("tick").contains("cave_crawler.screech at 0 64 " + class_1937.num(z) + " volume 1.60 pitch 1.20"));
        // the host has already taken 0.08 of gravity off the 0.45
        assertEquals(z - 1.35, c.method_23321(), 1e-9);
        // 64 + 0.45 - 0.08 = 64.37 after the leap tick.
        assertEquals(64.37, c.method_23318(), 1e-9);
        // Both flags stay true on every tick until it is on the ground, and one tick after landing
        // both are clear.
        while (!c.method_24828()) {
            assertTrue(c.isPouncing() && c.isScreeching());
            h.run("tick");
        }
        h.run("tick");
        assertFalse(c.isPouncing() || c.isScreeching());
    }

    @Test
    void itPouncesFrom35To8BlocksAndThenWaits70Ticks() {
        TestHost h = new TestHost();
        egg(h, "cave_crawler", "0 64 3.4");
        // At 3.4 blocks, inside the 3.5 minimum, there is no screech in 30 ticks.
        assertFalse(h.run("tick 30").contains("1.60"));
        h = new TestHost();
        CaveCrawlerEntity c = egg(h, "cave_crawler", "0 64 9.5");
        List<Integer> pounces = new ArrayList<>();
        for (int t = 0; t < 100; t++) {
            // after the first leap the player keeps 6 blocks ahead
            if (!pounces.isEmpty()) h.run("tp 0 64 " + (c.method_23321() - 6));
            double d = c.method_5739(h.player);
            if (h.run("tick").contains("1.60")) {
                // The first pounce starts at most 8 blocks away.
                assertTrue(!pounces.isEmpty() || d <= 8, "" + d);
                pounces.add(t);
            }
        }
        // Exactly two pounces fall in 100 ticks, 70 apart. The 6-block gap keeps it in range, so
        // only the wait separates them.
        assertEquals(List.of(pounces.get(0), pounces.get(0) + 70), pounces);
    }

    @Test
    void itClimbsWhileItPushesAgainstAWallAndStopsPastIt() {
        TestHost h = new TestHost();
        KorkuncCanavarTest.wall(h, 2);
        CaveCrawlerEntity c = egg(h, "cave_crawler", "0 64 3");
        // After 10 ticks it is above y 65.5 but still at z 3, pressed against the wall at z 2.
        h.run("gamemode creative", "attack", "tick 10");
        assertTrue(c.isClimbingWall() && c.method_23318() > 65.5);
        assertEquals(3, c.method_23321());
        // 15 more ticks take it over the top, so z drops below 3 and climbing is cleared.
        h.run("tick 15");
        assertTrue(!c.isClimbingWall() && c.method_23321() < 3);
    }

    @Test
    void movingWithin16OfAPlayerUnderARoofItShakesDustDownOnHim() {
        TestHost h = new TestHost();
        CaveCrawlerEntity c = egg(h, "cave_crawler", "0 64 24");
        h.run("setblock 0 67 0 stone");
        double d = 24;
        // Loops until the dust line appears. Each pass first checks that the distance before that
        // tick was over 16, then re-reads d after the tick.
        for (String o = ""; !o.contains(DUST); d = c.method_5739(h.player)) {
            assertTrue(d > 16);
            o = h.run("tick");
        }
        // d now holds the distance after the dusting tick.
        assertTrue(d <= 16);
        // Without the roof, three ticks bring no stone particles at all.
        assertFalse(h.run("setblock 0 67 0 air", "tick 3").contains("field_11217"));
        // once the player is creative it stops and lets its speed die down
        h.run("setblock 0 67 0 stone", "gamemode creative", "tick 5");
        // In creative mode, after 5 ticks to slow down, it sheds no more dust.
        assertFalse(h.run("tick 3").contains(DUST));
    }

    @Test
    void inTheDarkCreaturesSpawn24To48BlocksAwayAndCrawlersOnlyBelowY40() {
        TestHost h = new TestHost();
        class_5819 r = new class_5819();
        h.run("light 0");
        // At light 0 a crawler may spawn at y 39 but not at y 40; at light 1 it may not spawn even
        // at y 39.
        assertTrue(class_1317.canSpawn(ModEntities.CAVE_CRAWLER, h.server.world, new class_2338(0, 39, 0), r));
        assertFalse(class_1317.canSpawn(ModEntities.CAVE_CRAWLER, h.server.world, new class_2338(0, 40, 0), r));
        h.run("light 1");
        assertFalse(class_1317.canSpawn(ModEntities.CAVE_CRAWLER, h.server.world, new class_2338(0, 39, 0), r));
        // Seeding the host's random makes the spawn lists below repeatable.
        h.server.random.setSeed(1);
        // 400 dark ticks at y 64 bring the other two kinds but no crawler; 400 more at y 30 bring
        // at least one crawler.
        String high = spawns(h.run("light 0", "gamemode creative", "tick 400"), 64), low = spawns(h.run("tp 0 30 0", "tick 400"), 30);
        assertTrue(high.contains("korkunc_canavar") && high.contains("shadow_stalker") && !high.contains("cave_crawler"), high);
        assertTrue(low.contains("cave_crawler"), low);
    }

    /** The kinds spawned, each checked to be 24-48 blocks (and the spot's rounding) from the player at that height. */
    static String spawns(String out, int y) {
        StringBuilder kinds = new StringBuilder();
        Matcher m = Pattern.compile("spawn pelvitia:(\\w+)#\\d+ at (\\S+) (\\S+) (\\S+)").matcher(out);
        while (m.find()) {
            // Horizontal distance from the x 0 z 0 column; y is compared separately.
            double d = Math.hypot(Double.parseDouble(m.group(2)), Double.parseDouble(m.group(4)));
            // |d - 36| < 12.8 allows 23.2 to 48.8, the 24 to 48 band widened for rounding; y must
            // print exactly as the player's height.
            assertTrue(Math.abs(d - 36) < 12.8 && m.group(3).equals("" + y), m.group());
            kinds.append(m.group(1)).append(' ');
        }
        return kinds.toString();
    }
}
