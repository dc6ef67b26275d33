/*
 * Registers one class_1826 item for each entity type from ModEntities, each with two hex color
 * values and default class_1793 settings. It then adds the three to item group
 * class_7706.field_40205 through a Fabric listener.
 */
package com.pelvitia.registry;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    public static final String MOD_ID = "pelvitia";

    public static final class_1792 KORKUNC_CANAVAR_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960(MOD_ID, "korkunc_canavar_spawn_egg"),
            new class_1826(ModEntities.KORKUNC_CANAVAR, 0x1A1A1A, 0x8B0000, new class_1792.class_1793())
    );

    public static final class_1792 CAVE_CRAWLER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960(MOD_ID, "cave_crawler_spawn_egg"),
            new class_1826(ModEntities.CAVE_CRAWLER, 0x2B2B2B, 0x7FFF00, new class_1792.class_1793())
    );

    public static final class_1792 SHADOW_STALKER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960(MOD_ID, "shadow_stalker_spawn_egg"),
            new class_1826(ModEntities.SHADOW_STALKER, 0x080808, 0xFFFFE0, new class_1792.class_1793())
    );

    /**
     * Calling this loads the class, so the items are registered before the listener is added.
     * Entries appear in the order they are added below.
     */
    public static void registerModItems() {
        // Yumurtaları spawn yumurtaları sekmesine ekle
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            entries.method_45421(KORKUNC_CANAVAR_SPAWN_EGG);
            entries.method_45421(CAVE_CRAWLER_SPAWN_EGG);
            entries.method_45421(SHADOW_STALKER_SPAWN_EGG);
        });
    }
}
