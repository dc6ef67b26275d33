/*
 * Tests the Korkunc Canavar monster in fresh TestHosts: its roar and enrage, the hunt with chase
 * music, door breaking and hits. It also covers lights going out, moving away when stared at,
 * breaking glass and the block under a raised target, dirt bridging, breathing sounds and death.
 * egg hatches a creature and returns the world's last entity, count counts substring occurrences
 * and wall builds a stone column. CaveCrawlerTest and ShadowStalkerTest reuse egg, and
 * CaveCrawlerTest also uses wall. The checks match substrings of printed output, so the host's
 * number formatting matters.
 */
package com.pelvitia.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitia.TestHost;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.class_1297;
import net.minecraft.class_2350;
import org.junit.jupiter.api.Test;

class KorkuncCanavarTest {
    /**
     * Substrings that mark a roar, a chase-music cue and a teleport in the host output.
     */
    static final String ROAR = "korkunc_canavar.roar at", CHASE = "music.korkunc_canavar.chase", TELEPORT = "teleports";

    /** The entity the spawn egg of that kind puts at the spot. */
    @SuppressWarnings("unchecked")
    static <T> T egg(TestHost h, String kind, String at) {
        h.run("egg pelvitia:" + kind + "_spawn_egg " + at);
        List<class_1297> all = h.server.world.entities;
        // Relies on the hatched entity being appended last to the world's entity list. The cast is
        // unchecked, so a wrong kind fails only where the caller uses the result.
        return (T) all.get(all.size() - 1);
    }

    /**
     * Limit -1 keeps trailing empty pieces, so pieces minus one is the count even when a match
     * ends the text. For example "a.b." split on a quoted "." gives three pieces, a count of 2.
     */
    static int count(String out, String s) { return out.split(java.util.regex.Pattern.quote(s), -1).length - 1; }

    /** Stone at x 0, y 64 to 67, so neither eye sees the other across it. */
    static void wall(TestHost h, int z) {
        // Four blocks, y 64 through 67.
        for (int y = 64; y < 68; y++) h.run("setblock 0 " + y + " " + z + " stone");
    }

    @Test
    void roarSlowsDarkensAndWeakensThePlayerFor60TicksThenEnragesAndTargetsHim() {
        TestHost h = new TestHost();
        // The wall at z 3 sits between the player at z 0 and the monster at z 6.
        wall(h, 3);
        KorkuncCanavarEntity k = egg(h, "korkunc_canavar", "0 64 6");
        String out = h.run("tick 59");
        // The roar sounds at the monster's spot with volume 3, and the three player effects print
        // in that order.
        assertTrue(out.contains(ROAR + " 0 64 6 volume 3"), out);
        assertTrue(out.contains("Player gets slowness 60 ticks amplifier 4\nPlayer gets darkness 80 ticks amplifier 0\nPlayer gets weakness 60 ticks amplifier 1"));
        // While it roars it is not enraged and method_5968 returns null.
        assertTrue(k.isRoaring() && !k.isEnraged() && k.method_5968() == null);
        out += h.run("tick");
        // On the 60th tick a cosmetic lightning bolt, with the next entity id, appears 5 blocks
        // off in x and z. The roar ends, the monster is enraged and method_5968 returns the
        // player.
        assertTrue(out.contains("lightning_bolt#" + (k.id + 1) + " at 5 64 11 (cosmetic)"), out);
        assertTrue(!k.isRoaring() && k.isEnraged() && k.method_5968() == h.player);
        out += h.run("tick 5");
        // Across the 65 ticks gathered in out there are 60 single-particle lines at 0 66.50 6.
        assertEquals(60, count(out, "particles minecraft:field_11231 x1 at 0 66.50 6"));
    }

    @Test
    void roarNeedsASurvivalPlayerWithin12BlocksThenWaits400ChecksWhileTheHuntPlaysChaseMusicEvery80Ticks() {
        TestHost h = new TestHost();
        wall(h, 3);
        egg(h, "korkunc_canavar", "0 64 12.5");
        // At 12.5 blocks there is no roar in 5 ticks, and a creative player 11.5 blocks away also
        // brings none.
        assertFalse(h.run("tick 5", "gamemode creative", "tp 0 64 1", "tick 5").contains(ROAR));
        // Back in survival at 11.5 blocks, within 12, the roar comes on the next tick.
        assertTrue(h.run("gamemode survival", "tick").contains(ROAR));
        // After that roar, 459 ticks pass with no new roar and five chase cues, one per 80 ticks.
        // The roar returns on the 460th tick.
        String out = h.run("tick 459");
        assertFalse(out.contains(ROAR));
        assertEquals(5, count(out, CHASE));
        assertTrue(h.run("tick").contains(ROAR));
    }

    @Test
    void huntPlaysChaseMusicBreaksDoorsOneStepAheadAndHitsFor14WithinReachPlus2Every15Ticks() {
        TestHost h = new TestHost();
        // A two-block door at z 3, between the player at z 0 and the monster at z 6.
        h.run("setblock 0 64 3 oak_door", "setblock 0 65 3 oak_door");
        KorkuncCanavarEntity k = egg(h, "korkunc_canavar", "0 64 6");
        // The first chase cue comes on the 61st tick, after the roar.
        assertFalse(h.run("tick 60").contains(CHASE));
        assertTrue(h.run("tick").contains(CHASE));
        double d2 = 0;
        String out = "";
        // Steps one tick at a time, at most 20 times, until the first hit's damage, hurt sound and
        // attack sound print together.
        for (int i = 0; i < 20 && !out.contains("Player takes 14 damage, health 6\nsound minecraft:hurt at 0 64 0 volume 1 pitch 1\nsound pelvitia:entity.korkunc_canavar.attack"); i++) {
            // feetZ and d2 are read before the tick, so they describe where the monster stood when
            // that tick acted.
            int feetZ = k.method_24515().z();
            d2 = k.method_5858(h.player);
            out = h.run("tick");
            if (out.contains("door breaks")) {
                // The door breaks while its feet are at z 4, one block before the door at z 3, and
                // both halves break, each with its sound.
                assertEquals(4, feetZ);
                assertEquals(2, count(out, "oak_door breaks\nsound minecraft:field_14742"));
            }
        }
        // hit at once within the host's own squared reach (5.44 here) plus 2
        assertTrue(out.contains("health 6") && d2 > 5.44 && d2 <= 7.44, "" + d2);
        assertTrue(k.method_6510());
        // After the first hit there is no hit for 14 ticks, then one on the 15th. That hit takes
        // 14 from 6 and prints health 0.
        assertFalse(h.run("tick 14").contains("takes"));
        assertTrue(h.run("tick").contains("Player takes 14 damage, health 0"));
        // method_6510 stays true for 14 ticks after the killing hit and is false after the 15th.
        h.run("tick 14");
        assertTrue(k.method_6510());
        h.run("tick");
        assertFalse(k.method_6510());
    }

    @Test
    void lightsNearAPlayerOrATargetGoOutAt45PercentLanternsBreakAt35ThenRest40Checks() {
        TestHost h = new TestHost();
        String[] kinds = {"torch", "wall_torch", "soul_torch", "soul_wall_torch", "lantern", "soul_lantern"};
        // 24 light blocks line x 2 from z 0 to 23, cycling through the six kinds, so each kind
        // appears four times.
        for (int z = 0; z < 24; z++) h.run("setblock 2 64 " + z + " " + kinds[z % 6]);
        KorkuncCanavarEntity k = egg(h, "korkunc_canavar", "0 64 12");
        // In creative mode, with the player 26 blocks from the monster at z -14, no block changes
        // in 3 ticks.
        assertFalse(h.run("gamemode creative", "tp 0 64 -14", "tick 3").contains("block"));
        h.run("tp 0 64 0");
        // seed 70 draws values on both sides of 0.45 for torches and of 0.35 for lanterns
        k.field_5974.setSeed(70);
        // A second Random with the same seed replays the monster's draws, one nextFloat per light
        // in z order, to predict which lights go.
        Random r = new Random(70);
        String out = h.run("tick");
        for (int z = 0; z < 24; z++) {
            String kind = kinds[z % 6];
            // Torches go on a draw under 0.45, lanterns on one under 0.35.
            boolean lantern = kind.endsWith("lantern"), gone = r.nextFloat() < (lantern ? 0.35f : 0.45f);
            // A torch becomes air, with a sound and six particles; a lantern breaks instead.
            // Either way the block reads as air afterwards.
            assertEquals(gone, out.contains(lantern ? "block 2 64 " + z + " minecraft:" + kind + " breaks"
                    : "block 2 64 " + z + " is now minecraft:air\nsound minecraft:field_15102 at 2.50 64.50 " + z + ".50 volume 0.70 pitch 1.20\nparticles minecraft:field_11251 x6 at 2.50 64.50 " + z + ".50"), kind + z);
            assertEquals(gone, h.server.world.method_8320(new net.minecraft.class_2338(2, 64, z)).method_26215());
        }
        // The next 40 ticks change no light.
        assertFalse(h.run("tick 40").contains("block"));
        // Attacking from z 8 makes the player its target. After the player moves back to z -14,
        // the next tick puts out lights again.
        assertTrue(h.run("tp 0 64 8", "attack", "tp 0 64 -14", "tick").contains("block 2 64"));
    }

    /** The player at 0 64 0 looking at it 30 blocks away, a wall between so no target goal sees him. */
    static KorkuncCanavarEntity stalker(TestHost h, String at) {
        // The wall stands at z 15, halfway to a monster at z 30.
        wall(h, 15);
        return egg(h, "korkunc_canavar", at);
    }

    @Test
    void staredAtFor20TicksItSmokesAndMoves40To60BlocksAway() {
        // Ten seeds of the monster's random, each on a new host, check that the distance it moves
        // to stays in range.
        for (int seed = 0; seed < 10; seed++) {
            TestHost h = new TestHost();
            KorkuncCanavarEntity k = stalker(h, "0 64 30");
            k.field_5974.setSeed(seed);
            // After 19 ticks of staring it has not moved and faces NORTH. The 20th tick prints two
            // smoke lines at y 65 and then the teleport.
            assertFalse(h.run("tick 19").contains(TELEPORT));
            assertEquals(30, k.method_23321());
            assertEquals(class_2350.NORTH, k.method_5735());
            assertTrue(h.run("tick").contains("particles minecraft:field_17430 x35 at 0 65 30\nparticles minecraft:field_11233 x25 at 0 65 30\n" + k + " " + TELEPORT));
            double d = k.method_5739(h.player);
            // Its new spot is 40 to 60 blocks from the player.
            assertTrue(d >= 40 && d <= 60, "" + d);
        }
    }

    @Test
    void afterAStareVanishTheStareCountsFromZeroAgain() {
        TestHost h = new TestHost();
        KorkuncCanavarEntity k = stalker(h, "0 64 30");
        assertTrue(h.run("tick 20").contains(TELEPORT));
        // Putting it back at z 30 shows the stare count starts again from zero: 19 ticks bring no
        // teleport, the 20th does.
        k.method_20620(0, 64, 30);
        assertFalse(h.run("tick 19").contains(TELEPORT));
        assertTrue(h.run("tick").contains(TELEPORT));
    }

    @Test
    void aStalkedPlayerWalkingCloserThan18BlocksEnragesItAndBecomesItsTarget() {
        TestHost h = new TestHost();
        KorkuncCanavarEntity k = stalker(h, "0 64 30");
        // With yaw 180 the player looks away, so no stare builds. At z 11 the gap is 19 blocks and
        // nothing happens.
        h.run("tp 0 64 0 180 0", "tick 5", "tp 0 64 11 180 0", "tick 5");
        assertFalse(k.isEnraged());
        // At z 12.5 the gap is 17.5, so the monster becomes enraged and method_5968 returns the
        // player.
        h.run("tp 0 64 12.5 180 0", "tick");
        assertTrue(k.isEnraged() && k.method_5968() == h.player);
    }

    @Test
    void after300TicksOfStaringItTeleports25BlocksBehindThePlayerIfThatBlockIsAir() {
        TestHost h = new TestHost();
        KorkuncCanavarEntity k = stalker(h, "0 64 30");
        // The player faces away while stone fills 0 64 25, and 601 ticks pass without a teleport.
        assertFalse(h.run("tp 0.5 64 0.5 180 0", "setblock 0 64 25 stone", "tick 301").contains(TELEPORT));
        assertFalse(h.run("tick 300").contains(TELEPORT));
        // Once that block is air, the next tick moves it to 0.50 64 25.50, 25 blocks behind the
        // player at z 0.5.
        assertTrue(h.run("setblock 0 64 25 air", "tick").contains(k + " teleports at 0.50 64 25.50"));
    }

    @Test
    void stalksOnlyFrom20To55BlocksAndLookingAwayUndoesOneTickOfStareEach() {
        TestHost h = new TestHost();
        // At 56 blocks there is no teleport in 25 ticks. Moving the player to z 1 leaves 55
        // blocks, and a teleport follows within 20 ticks.
        stalker(h, "0 64 56");
        assertFalse(h.run("tick 25").contains(TELEPORT));
        assertTrue(h.run("tp 0 64 1", "tick 20").contains(TELEPORT));
        h = new TestHost();
        // At 19.5 blocks there is no teleport in 25 ticks; stepping back to z -0.5 makes the gap
        // 20.
        stalker(h, "0 64 19.5");
        assertFalse(h.run("tick 25").contains(TELEPORT));
        // 15 looks, 5 ticks turned 27 degrees away (dot 0.89), then the 20th look comes 10 looks later
        assertFalse(h.run("tp 0 64 -0.5", "tick 15", "tp 0 64 -0.5 27 0", "tick 5", "tp 0 64 -0.5 0 0", "tick 9").contains(TELEPORT));
        assertTrue(h.run("tick").contains(TELEPORT));
    }

    @Test
    void every21TicksItBreaksGlassAndPanesInThe7x4x7AroundIt() {
        TestHost h = new TestHost();
        // The panes lie at most 3 blocks off in x and z and no higher than y 67. The glass lies 4
        // off in x, 4 off in z, or at y 68 or 63, and does not break.
        String[] in = {"3 67 13", "-3 64 7"}, out = {"4 64 10", "0 68 10", "0 63 10", "3 64 14"};
        for (String at : in) h.run("setblock " + at + " glass_pane");
        for (String at : out) h.run("setblock " + at + " glass");
        egg(h, "korkunc_canavar", "0 64 10");
        String o = h.run("gamemode creative", "tick");
        for (String at : in) assertTrue(o.contains("block " + at + " minecraft:glass_pane breaks\nsound minecraft:field_15081"), at);
        assertEquals(2, count(o, "breaks"));
        // Breaking repeats every 21 ticks: new glass at 3 67 13 survives 20 ticks and breaks on
        // the 21st.
        assertFalse(h.run("setblock 3 67 13 glass", "tick 20").contains("breaks"));
        assertTrue(h.run("tick").contains("block 3 67 13 minecraft:glass breaks"));
    }

    /** Output of one tick with the player on a pillar topped by that block, and the canavar's upward speed after it. */
    static String underTarget(String top, String playerY, String canavarAt) {
        TestHost h = new TestHost();
        h.run("setblock 0 64 0 stone", "setblock 0 65 0 " + top, "tp 0 " + playerY + " 0");
        KorkuncCanavarEntity k = egg(h, "korkunc_canavar", canavarAt);
        // Appends field_1351 of method_18798 straight after the output with no separator, so
        // callers check it with endsWith.
        return h.run("tick") + k.method_18798().field_1351;
    }

    @Test
    void itBreaksTheBlockUnderATargetMoreThan18AboveWithin4AndHopsExceptBedrock() {
        String o = underTarget("stone", "66", "0 64 3");
        // With the player on the stone at y 65 and the monster 3 blocks away, that stone breaks
        // and the value ends as 0.5.
        assertTrue(o.contains("block 0 65 0 minecraft:stone breaks") && o.endsWith("\n0.5"), o);
        // Bedrock never breaks, and at 3.5 blocks away nothing breaks either.
        assertFalse(underTarget("bedrock", "66", "0 64 3").contains("breaks"));
        assertFalse(underTarget("stone", "66", "0 64 3.5").contains("breaks"));
        // A player only 1 block higher, standing at y 65 over air, triggers nothing.
        assertFalse(underTarget("air", "65", "0 64 2").contains("breaks"));
    }

    @Test
    void every16TicksWithATargetAboveItFillsTheAirUnderItWithDirtAndLeapsOverTheBlockAhead() {
        TestHost h = new TestHost();
        // A stone pillar from y 64 to 69 sets the player at y 70, 4 blocks above the monster at y
        // 66.
        for (int y = 64; y < 70; y++) h.run("setblock 0 " + y + " 0 stone");
        KorkuncCanavarEntity k = egg(h, "korkunc_canavar", "0 66 10");
        String o = h.run("tp 0 70 0", "setblock 0 65 9 stone", "tick");
        // The first tick turns 0 64 10 and the stone placed at 0 65 9 into dirt and sets
        // field_1351 to 0.52.
        assertTrue(o.contains("block 0 64 10 is now minecraft:dirt\nsound minecraft:field_14653 at 0.50 64.50 10.50") && o.contains("block 0 65 9 is now minecraft:dirt"), o);
        assertEquals(0.52, k.method_18798().field_1351);
        // No dirt for 15 ticks, then exactly one more conversion at 0 65 9 on the 16th.
        assertFalse(h.run("tick 15").contains("dirt"));
        assertEquals(1, count(h.run("tick"), "block 0 65 9 is now minecraft:dirt"));
        // With stone also at 0 66 9, 16 ticks bring no dirt.
        assertFalse(h.run("setblock 0 66 9 stone", "tick 16").contains("dirt"));
    }

    static String bridging(String player, String canavar) {
        TestHost h = new TestHost();
        egg(h, "korkunc_canavar", canavar);
        return h.run("tp " + player, "tick");
    }

    @Test
    void itBridgesOnlyForATargetMoreThan18AboveWithin25() {
        // A target 4 blocks up bridges at 24.5 blocks but not at 26; one only 1.5 blocks up at 10
        // blocks away never does.
        assertTrue(bridging("0 70 0", "0 66 24.5").contains("dirt"));
        assertFalse(bridging("0 70 0", "0 66 26").contains("dirt"));
        assertFalse(bridging("0 67.5 0", "0 66 10").contains("dirt"));
    }

    @Test
    void itBreathesNearAPlayerWithin32ThenWaits120To219Ticks() {
        TestHost h = new TestHost();
        KorkuncCanavarEntity k = egg(h, "korkunc_canavar", "0 64 33");
        // Fixing the seed makes the breath pitches and gaps repeatable.
        k.field_5974.setSeed(1);
        // At 33 blocks, beyond 32, there is no breath in 30 ticks.
        assertFalse(h.run("gamemode creative", "tick 30").contains("volume 1.50"));
        String o = h.run("tp 0 64 1.5", "tick");
        // The breath sounds 1.5 blocks above its feet, with a pitch from 0.90 to 1.10.
        assertTrue(o.matches("(?s).*breathe at 0 65.50 33 volume 1.50 pitch (0.9\\d|1.0\\d|1.10)\n.*"), o);
        int last = 0;
        for (int t = 1; t < 3000; t++) {
            if (h.run("tick").contains("volume 1.50")) {
                // Each gap between breaths is 121 to 220 ticks.
                assertTrue(t - last > 120 && t - last <= 220, "" + (t - last));
                last = t;
            }
        }
        // 3000 - 220 = 2780, so a last breath this late shows breathing kept on to the end.
        assertTrue(last >= 2780);
    }

    @Test
    void aLivingAttackerBecomesItsTargetAndEnragesItAndItsDeathDrops50Xp() {
        TestHost h = new TestHost();
        KorkuncCanavarEntity k = egg(h, "korkunc_canavar", "0 64 3");
        String o = h.run("gamemode creative", "attack");
        // One attack from 3 blocks enrages it, makes method_5968 return the player and brings a
        // cosmetic lightning 5 off in x and z.
        assertTrue(k.method_5968() == h.player && k.isEnraged() && o.contains(" at 5 64 8 (cosmetic)"), o);
        // 99 more attacks make 100 in all; the death then prints the XP drop and removal on the
        // 20th tick after.
        h.run(Collections.nCopies(99, "attack").toArray(String[]::new));
        assertFalse(h.run("tick 19").contains("XP"));
        assertTrue(h.run("tick").contains(k + " drops 50 XP\n" + k + " is removed"));
    }
}
