/*
 * Loads the mod through a new TestHost and checks, in one test, what it put into the host. It
 * expects three entity ids in order and three spawn eggs in one item group. It expects eleven
 * sounds, each named in sounds.json, and the attribute defaults of one entity. It also expects
 * three biome spawn entries, three spawn restrictions, three renderer factories and one HUD
 * callback.
 */
package com.pelvitia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitia.registry.ModEntities;
import com.pelvitia.registry.ModItems;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1317;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void fabricModJsonLoadsEverythingTheModRegisters() {
        // Only the constructor is needed, since it loads the mods; every check below reads static
        // fields rather than this host.
        new TestHost();
        // List equality compares ids in the order the entries map yields them, so registration
        // order is part of what is checked.
        assertEquals(List.of("pelvitia:korkunc_canavar", "pelvitia:cave_crawler", "pelvitia:shadow_stalker"),
                class_7923.field_41177.entries.keySet().stream().map(class_2960::toString).toList());
        assertEquals(List.of(ModItems.KORKUNC_CANAVAR_SPAWN_EGG, ModItems.CAVE_CRAWLER_SPAWN_EGG, ModItems.SHADOW_STALKER_SPAWN_EGG),
                ItemGroupEvents.build(class_7706.field_40205));
        String sounds = new class_2960("pelvitia", "sounds.json").load();
        assertEquals(11, class_7923.field_41172.entries.size());
        // Each registered sound's path must appear quoted in sounds.json; a sound with no entry
        // fails with its id as the message.
        class_7923.field_41172.entries.keySet().forEach(id -> assertTrue(sounds.contains('"' + id.path() + '"'), id.toString()));
        assertEquals(Map.of("max_health", 100.0, "movement_speed", 0.34, "attack_damage", 14.0, "armor", 8.0,
                "knockback_resistance", 0.8, "follow_range", 64.0), FabricDefaultAttributeRegistry.DEFAULTS.get(ModEntities.KORKUNC_CANAVAR));
        // Each spawn entry becomes "weight min-max", in the order the entries were added, so "12
        // 1-2" is the second one added.
        assertEquals(List.of("4 1-1", "12 1-2", "6 1-1"),
                BiomeModifications.SPAWNS.stream().map(s -> s.weight() + " " + s.min() + "-" + s.max()).toList());
        assertEquals(3, class_1317.RESTRICTIONS.size());
        assertEquals(3, EntityRendererRegistry.FACTORIES.size());
        assertEquals(1, HudRenderCallback.EVENT.size());
    }
}
