/*
 * Runs /pelvitia subcommands through a fresh TestHost and checks both the printed lines and the
 * state they leave behind. It covers the status report, setting and resetting dread through
 * DreadManager, the jumpscare monster and its roar, and the permission level the command needs.
 * Where a whole block of output is matched, its lines are joined with System.lineSeparator() and
 * must end the output exactly.
 */
package com.pelvitia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitia.TestHost;
import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.system.DreadManager;
import java.util.List;
import org.junit.jupiter.api.Test;

class PelviTiaCommandTest {
    private final TestHost host = new TestHost();

    @Test
    void statusShowsDreadAndCountsEachCreatureKindWithin64Blocks() {
        // The crawler at x 70 is more than 64 blocks away and is not counted, so each kind reports
        // 1. Nothing has raised dread yet, so it shows %0.
        String out = host.run("egg pelvitia:korkunc_canavar_spawn_egg 0 64 30", "egg pelvitia:cave_crawler_spawn_egg 10 64 0",
                "egg pelvitia:cave_crawler_spawn_egg 70 64 0", "egg pelvitia:shadow_stalker_spawn_egg -20 64 0", "/pelvitia status");
        assertTrue(out.endsWith(String.join(System.lineSeparator(), "[chat Player] [Korku Modu Durumu]",
                "[chat Player] Paranoya / Akıl Sağlığı (Dread): %0", "[chat Player] Yakındaki The Hollow Stalker: 1",
                "[chat Player] Yakındaki Cave Crawler: 1", "[chat Player] Yakındaki Shadow Lurker: 1", "")), out);
    }

    @Test
    void dreadSetsTheLevelThatStatusShowsTruncated() {
        // 42.9 shows as 42 both in the confirmation and in status, so the fraction is dropped
        // rather than rounded.
        String out = host.run("/pelvitia dread 42.9", "/pelvitia status");
        assertTrue(out.startsWith("Paranoya seviyesi ayarlandı: %42"), out);
        assertTrue(out.contains("(Dread): %42" + System.lineSeparator()), out);
    }

    @Test
    void dreadOutside0To100OrNotANumberIsRefusedAndChangesNothing() {
        host.run("/pelvitia dread 20");
        // Each refusal prints the argument parser's error. The earlier value of 20 stays in place
        // afterwards.
        assertEquals("error: Float must not be more than 100.0, found 100.1", host.run("/pelvitia dread 100.1").trim());
        assertEquals("error: Float must not be less than 0.0, found -0.1", host.run("/pelvitia dread -0.1").trim());
        assertEquals("error: Invalid float 'abc'", host.run("/pelvitia dread abc").trim());
        assertEquals(20f, DreadManager.getDread(host.player));
        // 100 itself is accepted, so the upper bound is inclusive.
        host.run("/pelvitia dread 100");
        assertEquals(100f, DreadManager.getDread(host.player));
    }

    @Test
    void jumpscareSpawnsARoaringMonsterFacingThePlayerThatHuntsAfterItsRoar() {
        String out = host.run("/pelvitia jumpscare");
        List<KorkuncCanavarEntity> monsters = host.server.world.method_8390(KorkuncCanavarEntity.class,
                host.player.method_5829().method_1014(10), e -> true);
        KorkuncCanavarEntity monster = monsters.get(0);
        // The monster stands 4 blocks along z from the player at 0 64 0, with yaw 180.
        assertEquals(List.of(0.0, 64.0, 4.0, 180.0), List.of(monster.x, monster.y, monster.z, (double) monster.yaw));
        assertTrue(monster.isRoaring() && monster.isEnraged());
        // assertSame checks that method_5968 returns this very player object.
        assertSame(host.player, monster.method_5968());
        // The output must include a cosmetic lightning 5 blocks off in x and z and the roar sound
        // at the player's block centre. It must also include slowness and darkness on the player
        // and the chat message.
        for (String line : List.of("at 5 64 9 (cosmetic)", "sound pelvitia:entity.korkunc_canavar.roar at 0.50 64.50 0.50",
                "Player gets slowness 60 ticks amplifier 4", "Player gets darkness 80 ticks amplifier 0",
                "3 Saniyelik Sinematik Jumpscare başladı! Canavar peşinde!")) {
            assertTrue(out.contains(line), line);
        }
        // After 59 ticks the monster still roars. Two more ticks end the roar and start the chase
        // music, so the roar lasts about 60 ticks.
        host.run("tick 59");
        assertTrue(monster.isRoaring());
        String hunt = host.run("tick 2");
        assertFalse(monster.isRoaring());
        assertTrue(hunt.contains("sound pelvitia:music.korkunc_canavar.chase"), hunt);
    }

    @Test
    void resetBringsDreadBackToZero() {
        host.run("/pelvitia dread 70");
        // Reset prints one confirmation line and sets dread from 70 back to 0.
        assertEquals("Korku ve delilik seviyesi sıfırlandı.", host.run("/pelvitia reset").trim());
        assertEquals(0f, DreadManager.getDread(host.player));
    }

    @Test
    void onlyPermissionLevelTwoOrMoreSeesTheCommand() {
        // At op level 1 the command is unknown; level 2 can run it.
        assertEquals("error: Unknown or incomplete command: pelvitia status", host.run("op 1", "/pelvitia status").trim());
        assertTrue(host.run("op 2", "/pelvitia status").contains("[Korku Modu Durumu]"));
    }
}
