/*
 * Server-side entry point: on load it registers the mod's sounds, entities, items and command. It
 * then gives each of the three custom mobs its default attributes and adds each one to overworld
 * natural spawning with a placement rule. It finishes by installing two server callbacks that feed
 * DreadManager: a per-player pass once every 20 ticks, and a bed-click hook that only acts at
 * night. Entity registration runs before the attribute and spawn calls, which use the ModEntities
 * entity types.
 */
package com.pelvitia;

import com.pelvitia.command.PelviTiaCommand;
import com.pelvitia.entity.CaveCrawlerEntity;
import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.entity.ShadowStalkerEntity;
import com.pelvitia.registry.ModEntities;
import com.pelvitia.registry.ModItems;
import com.pelvitia.registry.ModSounds;
import com.pelvitia.system.DreadManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1269;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_2244;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PelviTia implements ModInitializer {

    /**
     * Used as the resource namespace for every client model and texture path and as the logger
     * name, so changing it moves every asset lookup.
     */
    public static final String MOD_ID = "pelvitia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("The Hollow Stalker: Pure Terror Engine yukleniyor...");

        // Kayıtları Başlat
        ModSounds.registerModSounds();
        ModEntities.registerModEntities();
        ModItems.registerModItems();

        // Komutları Başlat
        CommandRegistrationCallback.EVENT.register(PelviTiaCommand::register);

        // Entity Özellikleri
        FabricDefaultAttributeRegistry.register(ModEntities.KORKUNC_CANAVAR, KorkuncCanavarEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.CAVE_CRAWLER, CaveCrawlerEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.SHADOW_STALKER, ShadowStalkerEntity.createAttributes());

        // Spawnlar (Fabric API ile)
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                ModEntities.KORKUNC_CANAVAR, 4, 1, 1);

        // The Korkunc canavar placement rule is the library predicate class_1588::method_20680,
        // passed through unchanged; the shadow stalker below uses the same rule.
        class_1317.method_20637(ModEntities.KORKUNC_CANAVAR,
                class_1317.class_1319.field_6317,
                class_2902.class_2903.field_13203,
                class_1588::method_20680);

        // Each addSpawn takes a weight, then a minimum and maximum group size: Korkunc canavar
        // spawns alone at weight 4, cave crawlers come in groups of 1–2 at weight 12, and shadow
        // stalkers come alone at weight 6.
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                ModEntities.CAVE_CRAWLER, 12, 1, 2);

        // The cave crawler adds a height gate: the position's method_10264 value must be under 40.
        // Because && short-circuits, the default check is never run for higher positions.
        class_1317.method_20637(ModEntities.CAVE_CRAWLER,
                class_1317.class_1319.field_6317,
                class_2902.class_2903.field_13203,
                (type, world, spawnReason, pos, random) -> pos.method_10264() < 40 && class_1588.method_20680(type, world, spawnReason, pos, random));

        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                ModEntities.SHADOW_STALKER, 6, 1, 1);

        class_1317.method_20637(ModEntities.SHADOW_STALKER,
                class_1317.class_1319.field_6317,
                class_2902.class_2903.field_13203,
                class_1588::method_20680);

        // Her saniye (20 tick) yapılacak işler
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The modulo lets the loop run on one tick in twenty, for example ticks 0, 20 and 40,
            // which is once a second at the standard 20 ticks per second.
            if (server.method_3780() % 20 == 0) {
                // getPlayerList() -> method_3760()
                // getPlayers() -> method_14571()
                for (class_3222 player : server.method_3760().method_14571()) {
                    // Each online player gets one DreadManager update per pass, so the work grows
                    // with the player count.
                    DreadManager.tickPlayer(player);
                }
            }
        });

        // Gece yatağa tıklanınca uyku olayını işle
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // This goes on only when method_8608 is false and the player is a class_3222, so
            // DreadManager always receives a server player.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                class_2680 state = world.method_8320(hitResult.method_17777());
                // The bed test matches on the block's class, so any block whose class extends
                // class_2244 counts.
                if (state.method_26204() instanceof class_2244) {
                    if (world.method_23886()) { // isNight -> method_23886
                        DreadManager.handleBedSleep(serverPlayer);
                    }
                }
            }
            // It returns PASS in every branch, so the hook only observes the click and the normal
            // bed interaction still runs.
            return class_1269.field_5811; // PASS
        });

        LOGGER.info("Korku Modu (Pure Terror Engine) başarıyla yüklendi!");
    }
}
