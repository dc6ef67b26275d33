/*
 * Drives a fresh TestHost per test with typed lines, then reads the lines recorded in lastFrame of
 * class_310.method_1551(). It checks the HUD vignette lines and the animation controllers named on
 * each creature's render line. hud runs the lines and keeps only the "hud" lines of the frame.
 * creature returns the first line for one kind and throws when that kind was not drawn.
 */
package com.pelvitia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitia.TestHost;
import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.registry.ModEntities;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class PelviTiaClientTest {
    /**
     * Prefix of the dark vignette line; the tests append the alpha with three decimals.
     */
    private static final String DARK = "hud pelvitia:textures/overlay/vignette_dark.png 854x480 alpha ";
    /**
     * Same shape as DARK for the red vignette, which appears only next to the dark one.
     */
    private static final String RED = "hud pelvitia:textures/overlay/vignette_red.png 854x480 alpha ";
    private final TestHost host = new TestHost();

    /** The HUD draws of the last frame, after the vignette of earlier tests has faded. */
    private List<String> hud(String... lines) {
        host.run(lines);
        return class_310.method_1551().lastFrame.stream().filter(l -> l.startsWith("hud")).toList();
    }

    private String creature(String type) {
        // orElseThrow makes the test fail at once if no line starts with that creature's id.
        return class_310.method_1551().lastFrame.stream().filter(l -> l.startsWith("pelvitia:" + type)).findFirst().orElseThrow();
    }

    @Test
    void aShadowStalkerNearDarkensTheScreenAndIsDrawnPeeking() {
        // A stalker 10 blocks from the player, then 40 ticks, gives exactly one HUD line: the dark
        // vignette at 0.174.
        assertEquals(List.of(DARK + "0.174"), hud("tick 300", "egg pelvitia:shadow_stalker_spawn_egg 0 64 -10", "tick 40"));
        // The stalker's render line carries its texture, a shadow of 0.6 and the peek_idle
        // animation on shadow_controller.
        assertTrue(creature("shadow_stalker").matches(".* texture pelvitia:textures/entity/shadow_stalker.png shadow 0.6"
                + " shadow_controller=animation.shadow_stalker.peek_idle"), creature("shadow_stalker"));
    }

    @Test
    void eachCreatureShowsTheAnimationOfItsState() {
        // The jumpscare spawns the monster; one tick lets the frame draw it while it is still
        // roaring.
        host.run("/pelvitia jumpscare", "tick");
        assertTrue(creature("korkunc_canavar").endsWith("main_controller=animation.korkunc_canavar.bekleme"
                + " action_controller=animation.korkunc_canavar.kukreme"));
        // 61 more ticks take it past the roar, so the walk animation shows and action_controller
        // reports "-".
        host.run("tick 61");
        assertTrue(creature("korkunc_canavar").endsWith("main_controller=animation.korkunc_canavar.yurume action_controller=-"));
        KorkuncCanavarEntity monster = host.server.world.method_8390(KorkuncCanavarEntity.class, host.player.method_5829().method_1014(9), e -> true).get(0);
        // 1000 damage from a source built with null is enough that the next frame shows the olme
        // animation.
        monster.method_5643(new class_1282(null), 1000);
        host.run("tick");
        assertTrue(creature("korkunc_canavar").endsWith("main_controller=animation.korkunc_canavar.olme action_controller=-"));

        // Two ticks after spawning 6 blocks away, the crawler's action controller shows the
        // screech.
        host.run("egg pelvitia:cave_crawler_spawn_egg 0 64 -6", "tick 2");
        assertTrue(creature("cave_crawler").endsWith("crawler_action=animation.cave_crawler.screech"), creature("cave_crawler"));
        // The tp line also sets yaw 180; within 12 ticks the stalker at z -20 shows whisper_reach.
        host.run("egg pelvitia:shadow_stalker_spawn_egg 0 64 -20", "tp 0 64 0 180 0", "tick 12");
        assertTrue(creature("shadow_stalker").endsWith("shadow_controller=animation.shadow_stalker.whisper_reach"));
    }

    @Test
    void theVignettesAreCappedAndRedOnlyForAnEnragedMonster() {
        // Built and added directly, with method_5808 given 0, 64, 2, rather than hatched from an
        // egg or spawned by the command.
        KorkuncCanavarEntity monster = new KorkuncCanavarEntity(ModEntities.KORKUNC_CANAVAR, host.server.world);
        monster.method_5808(0, 64, 2, 0, 0);
        host.server.world.method_8649(monster);
        // In creative, with the monster this close, 200 ticks still leave the dark vignette at
        // 0.400.
        assertEquals(List.of(DARK + "0.400"), hud("gamemode creative", "tick 200"));
        monster.setEnraged(true);
        // Enraging adds the red line at 0.350 after the dark one, which stays at 0.400.
        assertEquals(List.of(DARK + "0.400", RED + "0.350"), hud("tick"));
    }

    @Test
    void nothingIsDrawnBelow003OrWhileTheHudIsHidden() {
        // The attack makes the stalker at z -5 vanish. 31 ticks later one vignette line still
        // shows, and the next tick draws none.
        assertEquals(1, hud("tick 300", "egg pelvitia:shadow_stalker_spawn_egg 0 64 -5", "tick 300", "attack", "tick 31").size());
        assertEquals(List.of(), hud("tick"));
        host.run("egg pelvitia:shadow_stalker_spawn_egg 0 64 -5");
        // With field_1842 set, a new stalker 5 blocks away draws nothing for 50 ticks. The finally
        // clears the flag even when the assertion throws.
        class_310.method_1551().field_1690.field_1842 = true;
        try {
            assertEquals(List.of(), hud("tick 50"));
        } finally {
            class_310.method_1551().field_1690.field_1842 = false;
        }
    }
}
