/*
 * Registers three entity types in class_7923.field_41177 under the pelvitia namespace. Each is
 * built with FabricEntityTypeBuilder using the same class_1311 value, its own size, a tracking
 * range and forced velocity updates. Registration runs in the static initializers, so it happens
 * when the class first loads; ModItems reads these fields, which also loads this class.
 */
package com.pelvitia.registry;

import com.pelvitia.entity.CaveCrawlerEntity;
import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.entity.ShadowStalkerEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {
    public static final String MOD_ID = "pelvitia";

    /**
     * method_18385 receives 1.1 and 3.2 here. Tracking range is 64 blocks for this type and the
     * third, and 48 for the second.
     */
    public static final class_1299<KorkuncCanavarEntity> KORKUNC_CANAVAR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(MOD_ID, "korkunc_canavar"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, KorkuncCanavarEntity::new)
                    .dimensions(class_4048.method_18385(1.1f, 3.2f))
                    .trackRangeBlocks(64)
                    .forceTrackedVelocityUpdates(true)
                    .build()
    );

    public static final class_1299<CaveCrawlerEntity> CAVE_CRAWLER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(MOD_ID, "cave_crawler"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, CaveCrawlerEntity::new)
                    .dimensions(class_4048.method_18385(1.4f, 0.9f))
                    .trackRangeBlocks(48)
                    .forceTrackedVelocityUpdates(true)
                    .build()
    );

    public static final class_1299<ShadowStalkerEntity> SHADOW_STALKER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(MOD_ID, "shadow_stalker"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, ShadowStalkerEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 2.6f))
                    .trackRangeBlocks(64)
                    .forceTrackedVelocityUpdates(true)
                    .build()
    );

    /**
     * Calling this empty method loads the class and so runs the three registrations above; later
     * calls do nothing more.
     */
    public static void registerModEntities() {
        // Forces static final fields to evaluate
    }
}
