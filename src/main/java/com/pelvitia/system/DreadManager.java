package com.pelvitia.system;

import com.pelvitia.entity.CaveCrawlerEntity;
import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.entity.ShadowStalkerEntity;
import com.pelvitia.registry.ModEntities;
import com.pelvitia.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1944;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DreadManager {
    /**
     * All three maps are static and keyed by player UUID, and no code here ever removes an entry,
     * so values persist across calls for the same player.
     */
    private static final Map<UUID, Float> playerDread = new HashMap<>();
    private static final Map<UUID, Integer> hallucinationCooldowns = new HashMap<>();
    private static final Map<UUID, Integer> knockerCooldowns = new HashMap<>();

    public static float getDread(class_1657 player) {
        return playerDread.getOrDefault(player.method_5667(), 0.0f);
    }

    public static void setDread(class_1657 player, float dread) {
        // Dread is always stored clamped to 0–100, however far a caller overshoots.
        playerDread.put(player.method_5667(), Math.max(0.0f, Math.min(100.0f, dread)));
    }

    public static void tickPlayer(class_3222 player) {
        // Players who return early here get no dread change, and their cooldowns do not count
        // down.
        if (player.method_7337() || player.method_7325()) return;

        class_3218 world = player.method_51469();
        class_2338 pos = player.method_24515();
        int light = world.method_8314(class_1944.field_9282, pos);
        float currentDread = getDread(player);

        // Environmental evaluation thresholds
        boolean isDark = light < 5;
        boolean isCave = pos.method_10264() < 40 && !world.method_8311(pos);
        boolean isNight = world.method_23886();

        // Detect if hostile monsters are nearby (within 50 blocks)
        class_238 searchBox = player.method_5829().method_1014(50.0);
        // Only whether any of the three kinds is present matters, not how many there are.
        boolean monsterNear = !world.method_8390(KorkuncCanavarEntity.class, searchBox, e -> true).isEmpty() ||
                              !world.method_8390(CaveCrawlerEntity.class, searchBox, e -> true).isEmpty() ||
                              !world.method_8390(ShadowStalkerEntity.class, searchBox, e -> true).isEmpty();

        // Calculate Dread rise or fall
        if (monsterNear) {
            // These are per-tick rates. From 0, a nearby monster reaches 100 after about 286
            // ticks. Monster presence wins over darkness, and some light levels leave dread
            // unchanged.
            currentDread += 0.35f;
        } else if (isDark && (isNight || isCave)) {
            currentDread += 0.12f;
        } else if (Math.max(light, world.method_8314(class_1944.field_9284, pos)) > 9 && !isNight) {
            currentDread -= 0.20f; // Bright daylight cools down dread
        }

        setDread(player, currentDread);

        // --- Hallucination Timer ---
        UUID uuid = player.method_5667();
        // A player with no entry starts at 200, so the first hallucination comes 200 ticks after
        // tracking begins.
        int hallCd = hallucinationCooldowns.getOrDefault(uuid, 200);
        if (hallCd > 0) {
            hallucinationCooldowns.put(uuid, hallCd - 1);
        } else {
            // This gets the unclamped local value, which may be slightly below 0 or above 100. The
            // lowest and highest stages still cover those values.
            processPsychosisStages(player, currentDread, world);
            // High dread = Hallucinations happen more frequently (8 - 20 seconds apart)
            hallucinationCooldowns.put(uuid, Math.max(160, 400 - (int)(currentDread * 2.5f)));
        }

        // --- The Nightly Knocker / Door Knock Trigger ---
        int knockCd = knockerCooldowns.getOrDefault(uuid, 600);
        // A cooldown stays at 0 while the dread and night conditions fail, so they are checked
        // again every tick until both hold.
        if (knockCd > 0) {
            knockerCooldowns.put(uuid, knockCd - 1);
        } else if (currentDread > 30.0f && isNight) {
            // Knock at a nearby door, if there is one
            checkAndTriggerKnocker(player, world);
            // The cooldown resets even when no door was found. The random part is bounded by 1000.
            knockerCooldowns.put(uuid, 1000 + player.method_6051().method_43048(1000));
        }

        // --- Heartbeat Audio Aura ---
        if (currentDread > 55.0f && world.method_8510() % 80 == 0) {
            // This fires on world time, not per player. Pitch rises with dread, for example 55
            // gives about 1.22 and 100 about 1.52.
            world.method_8396(null, pos, ModSounds.HEARTBEAT, class_3419.field_15248, 1.0f, 0.85f + (currentDread / 150.0f));
        }
    }

    private static void processPsychosisStages(class_3222 player, float dread, class_3218 world) {
        class_2338 pos = player.method_24515();
        float roll = player.method_6051().method_43057();

        // The stage bounds are 25, 50 and 75. Each roll picks one outcome within a stage.
        if (dread < 25.0f) {
            // Stage 1: Safe zone, very calm
            if (roll < 0.25f) {
                // Faint sound at a random spot nearby
                world.method_8396(null, pos.method_10069(player.method_6051().method_43048(10) - 5, 0, player.method_6051().method_43048(10) - 5), class_3417.field_14664, class_3419.field_15256, 0.4f, 0.5f);
            }
        } else if (dread >= 25.0f && dread < 50.0f) {
            // Stage 2: Unsettling - distant steps, whispers
            if (roll < 0.45f) {
                // Play footsteps from behind the player
                class_243 behind = player.method_5720().method_22882().method_1029().method_1021(5.0);
                // Casting to int truncates toward zero, and Y is kept, so the sound stays at the
                // player's level.
                class_2338 soundPos = pos.method_10069((int)behind.field_1352, 0, (int)behind.field_1350);
                world.method_8396(null, soundPos, ModSounds.FAKE_FOOTSTEPS, class_3419.field_15256, 1.4f, 1.0f);
            } else {
                // Disorienting blindness and whisper
                world.method_8396(null, pos, ModSounds.WHISPER, class_3419.field_15256, 1.5f, 1.0f);
                player.method_6092(new class_1293(class_1294.field_5919, 25, 0, false, false, false)); // Blindness x25 ticks
            }
        } else if (dread >= 50.0f && dread < 75.0f) {
            // Stage 3: Frightened - cryptic sounds, phantom entities
            if (roll < 0.35f) {
                // Sound right next to the player
                world.method_8396(null, pos.method_10069(0, 0, 1), class_3417.field_15057, class_3419.field_15251, 1.0f, 0.8f);
            } else if (roll < 0.7f) {
                // Sound at a random spot close by
                world.method_8396(null, pos.method_10069(player.method_6051().method_43048(6) - 3, 0, player.method_6051().method_43048(6) - 3), class_3417.field_14982, class_3419.field_15245, 0.9f, 0.7f);
            } else {
                // Spawn a Shadow Stalker 20 blocks ahead if that spot is air
                class_243 look = player.method_5720().method_1029().method_1021(20.0);
                class_2338 shadowPos = pos.method_10069((int)look.field_1352, 0, (int)look.field_1350);
                // Only the single block at that spot is checked, so the entity may still spawn in
                // a one-block gap.
                if (world.method_8320(shadowPos).method_26215()) {
                    ShadowStalkerEntity stalker = new ShadowStalkerEntity(ModEntities.SHADOW_STALKER, world);
                    // The entity is placed at the block's integer corner, not at its center.
                    stalker.method_5808(shadowPos.method_10263(), shadowPos.method_10264(), shadowPos.method_10260(), 0f, 0f);
                    world.method_8649(stalker);
                }
            }
        } else if (dread >= 75.0f) {
            // Stage 4: Terror - darkness, slowness, breathing
            player.method_6092(new class_1293(class_1294.field_38092, 100, 0, false, false, true)); // Darkness!
            // Amplifier 2 gives slowness level III.
            player.method_6092(new class_1293(class_1294.field_5909, 40, 2, false, false, false)); // Slowness
            world.method_8396(null, pos, ModSounds.CANAVAR_BREATHE, class_3419.field_15251, 2.0f, 0.7f);
            
            // Spawn particles behind the player
            class_243 behind = player.method_5720().method_22882().method_1029().method_1021(3.0);
            world.method_14199(class_2398.field_11233, pos.method_10263() + behind.field_1352, pos.method_10264() + 1.0, pos.method_10260() + behind.field_1350, 30, 0.5, 0.8, 0.5, 0.05);
        }
    }

    private static void checkAndTriggerKnocker(class_3222 player, class_3218 world) {
        class_2338 center = player.method_24515();
        // Search in a radius of 10 blocks for any door
        for (int x = -10; x <= 10; x++) {
            // The search covers 21 × 6 × 21 = 2646 blocks per check, from 2 below to 3 above the
            // player.
            for (int y = -2; y <= 3; y++) {
                for (int z = -10; z <= 10; z++) {
                    class_2338 p = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(p);
                    if (state.method_26204() instanceof class_2323) {
                        // Eerie knock sound!
                        world.method_8396(null, p, ModSounds.DOOR_KNOCK, class_3419.field_15245, 1.8f, 1.0f);
                        // Particles at the door
                        world.method_14199(class_2398.field_17430, p.method_10263() + 0.5, p.method_10264() + 1.0, p.method_10260() + 0.5, 12, 0.2, 0.5, 0.2, 0.02);
                        // The scan order is x, then y, then z, so the door with the lowest offsets
                        // wins.
                        return; // Trigger only once per check interval
                    }
                }
            }
        }
    }

    public static void handleBedSleep(class_3222 player) {
        float dread = getDread(player);
        // High dread (or bad luck) turns sleep into a nightmare
        if (dread > 30.0f || player.method_6051().method_43057() < 0.4f) {
            class_3218 world = player.method_51469();
            player.method_7358(false, true); // Wake the player up!
            
            // Instead of a good night, apply awful nightmare stats
            player.method_6092(new class_1293(class_1294.field_5909, 120, 6, false, false, false)); // Deep slowness
            player.method_6092(new class_1293(class_1294.field_38092, 140, 0, false, false, false)); // Darkness
            player.method_6092(new class_1293(class_1294.field_5916, 80, 0, false, false, false)); // Nausea
            
            // Breathing sound and particles 2.5 blocks ahead of the player
            class_243 bedEnd = player.method_19538().method_1019(player.method_5720().method_1021(2.5));
            // The int casts truncate toward zero, so at negative coordinates the block can differ
            // by one from the floored position.
            world.method_8396(null, new class_2338((int)bedEnd.field_1352, (int)bedEnd.field_1351, (int)bedEnd.field_1350), ModSounds.CANAVAR_BREATHE, class_3419.field_15251, 2.2f, 0.75f);
            // The particles use the exact position, not the truncated block.
            world.method_14199(class_2398.field_11233, bedEnd.field_1352, bedEnd.field_1351 + 0.5, bedEnd.field_1350, 40, 0.5, 1.0, 0.5, 0.08);
            
            // Fill Dread instantly
            setDread(player, dread + 25.0f);
        }
    }
}
