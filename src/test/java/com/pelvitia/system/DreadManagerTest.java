/*
 * Tests how DreadManager's dread level moves with light, time of day, height and nearby creatures.
 * It also checks the effects dread drives: hallucinations by stage, door knocks, heartbeats and
 * nightmares on using a bed. Checks read DreadManager.getDread or the printed output.
 * atNightFor13000Ticks resets the time to 18000 before every 1000 ticks, so the run stays at
 * night.
 */
package com.pelvitia.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitia.TestHost;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class DreadManagerTest {
    private final TestHost host = new TestHost();
    /** Stone above the player at 0 64 0, so no sky light reaches him. */
    private static final String ROOF = "setblock 0 70 0 stone";

    /** Dread after the lines, on a new host, player and dread. */
    private static float dreadAfter(String... lines) {
        TestHost host = new TestHost();
        host.run(lines);
        return DreadManager.getDread(host.player);
    }

    /** The lines, then 13000 ticks kept at night. */
    private String atNightFor13000Ticks(String... lines) {
        List<String> all = new ArrayList<>(List.of(lines));
        // Thirteen rounds of time 18000 followed by 1000 ticks.
        for (int i = 0; i < 13; i++) all.addAll(List.of("time 18000", "tick 1000"));
        return host.run(all.toArray(String[]::new));
    }

    @Test
    void dreadRises012Every20TicksInTheDarkAtNight() {
        // 2000 ticks bring 100 rises of 0.12f, whose float sum lands just under 12. The assertion
        // allows that within 0.0001, and status, which truncates, shows 11.
        assertTrue(host.run("light 3", "time 18000", "tick 2000", "/pelvitia status").contains("(Dread): %11"));
        assertEquals(12f, DreadManager.getDread(host.player), 0.0001f);
    }

    @Test
    void aCreatureNearRaisesMostThenDarkInCavesOrAtNightThenBrightDayLowersAndClampsAt0() {
        // Each case is one 20-tick step on a new host. A shadow stalker 45 blocks away at night
        // adds 0.35, more than darkness alone.
        assertEquals(0.35f, dreadAfter("light 3", "time 18000", "egg pelvitia:shadow_stalker_spawn_egg 0 64 -45", "tick 20"));
        // Dim light by day adds 0.12 at y 30. It adds nothing at y 64 under a roof, and light 5 at
        // night adds nothing either.
        assertEquals(0.12f, dreadAfter("light 4", "time 6000", "tp 0 30 0", "tick 20"));
        assertEquals(0f, dreadAfter("light 5", "time 18000", "tick 20"));
        assertEquals(0f, dreadAfter(ROOF, "light 4", "time 6000", "tick 20"));
        // From 10, open daytime lowers dread by 0.2 at light 10 and at light 1 alike. A roof by
        // day or light 15 at night leaves it at 10, and from 0 it stays at 0.
        assertEquals(9.8f, dreadAfter("/pelvitia dread 10", "light 10", "time 6000", "tick 20"));
        assertEquals(10f, dreadAfter("/pelvitia dread 10", ROOF, "light 9", "time 6000", "tick 20"));
        assertEquals(9.8f, dreadAfter("/pelvitia dread 10", "light 1", "time 6000", "tick 20"));
        assertEquals(10f, dreadAfter("/pelvitia dread 10", "light 15", "time 18000", "tick 20"));
        assertEquals(0f, dreadAfter("light 15", "time 6000", "tick 20"));
    }

    @Test
    void creativeAndSpectatorPlayersAreSkipped() {
        // Dark night conditions that would raise dread leave it at 0 for these modes.
        assertEquals(0f, dreadAfter("gamemode creative", "light 0", "time 18000", "tick 20"));
        assertEquals(0f, dreadAfter("gamemode spectator", "light 0", "time 18000", "tick 20"));
    }

    @Test
    void theFirstHallucinationComesAfter200CallsWithTheOutcomeOfTheDreadStage() {
        // Stage four must print all four of these lines.
        String[] stageFour = {"Player gets darkness 100 ticks amplifier 0", "Player gets slowness 40 ticks amplifier 2",
                "sound pelvitia:entity.korkunc_canavar.breathe at 0.50 64.50 0.50 volume 2", "particles minecraft:field_11233 x30 at 0 65 -3"};
        // Markers per stage. Stage 0's marker must not show at the higher stages, and stages 1 and
        // 2 pass when any one of their markers shows.
        String[][] stages = {{"field_14664"}, {"fake_footsteps", "whisper"}, {"field_15057", "field_14982", "spawn pelvitia:shadow_stalker"}, stageFour};
        // The pairs fall on either side of 25, 50 and 75. (i + 1) / 2 maps them to stages 0, 1, 1,
        // 2, 2, 3; for example i = 3, 50f, gives stage 2.
        float[] dreads = {24.9f, 25f, 49.9f, 50f, 74.9f, 75f};
        for (int i = 0; i < dreads.length; i++) {
            TestHost host = new TestHost();
            // The 4000 ticks under a roof by day must show no marker; the hallucination must come
            // in the next 20 ticks.
            String before = host.run(ROOF, "light 7", "time 6000", "/pelvitia dread " + dreads[i], "tick 4000");
            String out = host.run("tick 20");
            int stage = (i + 1) / 2;
            for (int s = 0; s < 4; s++) {
                boolean seen = List.of(stages[s]).stream().anyMatch(out::contains);
                assertFalse(List.of(stages[s]).stream().anyMatch(before::contains));
                // Markers of every stage other than the one dread selects must be absent.
                if (s != stage) assertFalse(seen, dreads[i] + " " + out);
                else if (s == 3) assertTrue(List.of(stageFour).stream().allMatch(out::contains), out);
                else if (s > 0) assertTrue(seen, dreads[i] + " " + out);
            }
        }
    }

    @Test
    void theKnockerKnocksAtADoorWithin10BlocksAtNightAbove30Dread() {
        // The door at 3 64 3 is within 10 blocks and gets knocked; the one at 11 64 0 is 11 away
        // and never does.
        String out = atNightFor13000Ticks("light 7", "/pelvitia dread 40", "setblock 3 64 3 oak_door", "setblock 11 64 0 oak_door");
        assertTrue(out.contains("sound pelvitia:ambient.pelvitia.door_knock at 3.50 64.50 3.50"), out);
        // The knock particles rise at y 65, one above the door's lower block.
        assertTrue(out.contains("particles minecraft:field_17430 x12 at 3.50 65 3.50"));
        assertFalse(out.contains("door_knock at 11.50"));
    }

    @Test
    void theKnockerWaitsAt0ForDreadAbove30AndRestartsItsCooldownWithNoDoor() {
        // Dread of exactly 30 never knocks in 13000 night ticks, but 31 knocks within the next 20
        // ticks.
        String out = atNightFor13000Ticks("light 7", "/pelvitia dread 30", "setblock 3 64 3 oak_door");
        assertFalse(out.contains("door_knock"));
        assertTrue(host.run("/pelvitia dread 31", "tick 20").contains("door_knock"));

        // Same host, dread still 31: with the door gone no knock sounds. Once the door is back,
        // 1000 more night ticks still bring none.
        String noDoor = atNightFor13000Ticks("setblock 3 64 3 air");
        assertFalse(noDoor.contains("door_knock"));
        assertFalse(host.run("setblock 3 64 3 oak_door", "time 18000", "tick 1000").contains("door_knock"));
    }

    @Test
    void theHeartbeatBeatsAbove55WhenWorldTimeIsAMultipleOf80() {
        // At dread 56 the heartbeat sounds twice in 160 ticks, one per 80, with pitch 1.22; at
        // dread 55 it never sounds.
        String out = host.run(ROOF, "light 7", "time 6000", "/pelvitia dread 56", "tick 160");
        assertEquals(2, out.split("heartbeat").length - 1, out);
        assertTrue(out.contains("ambient.pelvitia.heartbeat at 0.50 64.50 0.50 volume 1 pitch 1.22"));
        assertFalse(host.run("/pelvitia dread 55", "tick 160").contains("heartbeat"));
    }

    @Test
    void aBedAtNightGivesANightmare() {
        // Using the bed at night at dread 40 wakes the player and prints the nightmare's effects
        // in this order.
        String out = host.run("setblock 2 64 0 red_bed", "time 18000", "/pelvitia dread 40", "use 2 64 0");
        assertTrue(out.endsWith(String.join(System.lineSeparator(), "Player wakes up", "Player gets slowness 120 ticks amplifier 6",
                "Player gets darkness 140 ticks amplifier 0", "Player gets nausea 80 ticks amplifier 0",
                "sound pelvitia:entity.korkunc_canavar.breathe at 0.50 64.50 2.50 volume 2.20 pitch 0.75",
                "particles minecraft:field_11233 x40 at 0 64.50 2.50", "")), out);
        // 40 + 25 = 65.
        assertEquals(65f, DreadManager.getDread(host.player));
        host.run("/pelvitia dread 90", "use 2 64 0");
        // From 90 the same +25 stops at 100.
        assertEquals(100f, DreadManager.getDread(host.player));
    }

    @Test
    void noNightmareByDayOrOffABedAndAt30DreadOnlyOnA40PercentRoll() {
        host.run("setblock 2 64 0 red_bed", "/pelvitia dread 40", "time 6000");
        // By day, and on the block under the bed, using prints nothing.
        assertEquals("", host.run("use 2 64 0"));
        assertEquals("", host.run("time 18000", "use 2 63 0"));
        long lucky = 0;
        while (new Random(lucky).nextFloat() >= 0.4f) lucky++;
        long unlucky = 0;
        while (new Random(unlucky).nextFloat() < 0.4f) unlucky++;
        host.run("/pelvitia dread 30");
        host.player.method_6051().setSeed(unlucky);
        // At dread 30 the unlucky seed gives no nightmare and the lucky one does, raising dread
        // from 30 to 55.
        assertEquals("", host.run("use 2 64 0"));
        host.player.method_6051().setSeed(lucky);
        assertTrue(host.run("use 2 64 0").startsWith("Player wakes up"));
        assertEquals(55f, DreadManager.getDread(host.player));
    }
}
