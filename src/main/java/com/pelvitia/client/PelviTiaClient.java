/*
 * Client entry point that binds each custom mob to its GeckoLib renderer and adds a HUD overlay
 * that darkens the screen edges as these mobs come near. On each HUD draw it searches a box around
 * the player and derives a target intensity. That target comes from the distance to the nearest
 * Korkunc canavar or cave crawler, or from a shadow stalker simply being present. The stored
 * intensity eases toward that target between draws, so the vignette fades rather than jumps. A red
 * layer is added while the nearest Korkunc canavar is enraged or roaring.
 */
package com.pelvitia.client;

import com.pelvitia.PelviTia;
import com.pelvitia.entity.CaveCrawlerEntity;
import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.entity.ShadowStalkerEntity;
import com.pelvitia.registry.ModEntities;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class PelviTiaClient implements ClientModInitializer {

    private static final class_2960 VIGNETTE_DARK = new class_2960(PelviTia.MOD_ID, "textures/overlay/vignette_dark.png");
    private static final class_2960 VIGNETTE_RED = new class_2960(PelviTia.MOD_ID, "textures/overlay/vignette_red.png");

    /**
     * Smoothed overlay strength kept across draws; it starts at 0 and moves 8% of the remaining
     * gap toward each draw's target.
     */
    private float terrorIntensity = 0f;

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.KORKUNC_CANAVAR, KorkuncCanavarRenderer::new);
        EntityRendererRegistry.register(ModEntities.CAVE_CRAWLER, CaveCrawlerRenderer::new);
        EntityRendererRegistry.register(ModEntities.SHADOW_STALKER, ShadowStalkerRenderer::new);
        HudRenderCallback.EVENT.register(this::renderHorrorOverlay);
    }

    private void renderHorrorOverlay(class_332 drawContext, float tickDelta) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // With no player or world, or with options flag field_1842 set, nothing is computed, so
        // terrorIntensity stays frozen until drawing resumes.
        if (player == null || client.field_1687 == null || client.field_1690.field_1842) return;

        // Sadece KorkuncCanavarEntity'ye değil, DIĞER MOBLARA ODAKLANIYORUZ
        class_238 searchBox = player.method_5829().method_1014(30.0D);
        // The box is the player's bounding box grown by 30 on every side, and only entities
        // passing class_1309::method_5805 are kept. A mob inside the box but beyond the 25- or
        // 20-block cutoffs below adds nothing.
        List<KorkuncCanavarEntity> monsters = client.field_1687.method_8390(KorkuncCanavarEntity.class, searchBox, class_1309::method_5805);
        List<CaveCrawlerEntity> crawlers = client.field_1687.method_8390(CaveCrawlerEntity.class, searchBox, class_1309::method_5805);
        List<ShadowStalkerEntity> shadows = client.field_1687.method_8390(ShadowStalkerEntity.class, searchBox, class_1309::method_5805);

        float targetIntensity = 0f;
        boolean isEnragedNear = false;
        // Orders entities by player.method_5739, so Collections.min returns the nearest one in
        // each list.
        Comparator<class_1297> byDistance = Comparator.comparingDouble(player::method_5739);

        if (!monsters.isEmpty()) {
            KorkuncCanavarEntity closest = Collections.min(monsters, byDistance);
            double dist = player.method_5739(closest);
            // Intensity falls linearly with distance to the nearest monster. At 10 blocks it
            // is 1 - 10/25 = 0.6.
            if (dist < 25.0) targetIntensity = Math.max(targetIntensity, (float)(1.0 - dist / 25.0));
            // Only the nearest Korkunc canavar's state is checked; an enraged one farther away
            // does not trigger the red layer.
            if (closest.isEnraged() || closest.isRoaring()) isEnragedNear = true;
        }
        if (!crawlers.isEmpty()) {
            CaveCrawlerEntity closest = Collections.min(crawlers, byDistance);
            double dist = player.method_5739(closest);
            // Crawlers use a shorter 20-block range: at 5 blocks the value is 1 - 5/20 = 0.75.
            // Math.max keeps whichever mob gives the stronger value.
            if (dist < 20.0) targetIntensity = Math.max(targetIntensity, (float)(1.0 - dist / 20.0));
        }
        if (!shadows.isEmpty()) {
            // Any shadow stalker in the box sets a floor of 0.4, whatever its distance.
            targetIntensity = Math.max(targetIntensity, 0.4f);
        }

        // This is exponential easing: from 0 toward a target of 0.6 the value becomes 0.048, then
        // about 0.092. Because it runs on each HUD draw, the fade speed follows the frame rate.
        terrorIntensity += (targetIntensity - terrorIntensity) * 0.08f;

        // Once a mob leaves, the intensity only approaches 0 and never reaches it. This threshold
        // stops drawing near-invisible overlays.
        if (terrorIntensity > 0.03f) {
            int width = client.method_22683().method_4486();
            int height = client.method_22683().method_4502();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.depthMask(false);

            // Alpha is 0.45 times the intensity, capped at 0.4, which is reached near an intensity
            // of 0.89. At 0.6 it is 0.27.
            float darkAlpha = Math.min(0.4f, terrorIntensity * 0.45f);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, darkAlpha);
            drawContext.method_25290(VIGNETTE_DARK, 0, 0, 0, 0, width, height, width, height);

            if (isEnragedNear) {
                // The red alpha is 0.4 times the intensity, capped at 0.35 from an intensity of
                // 0.875; at 0.6 it is 0.24.
                float redAlpha = Math.min(0.35f, terrorIntensity * 0.4f);
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, redAlpha);
                drawContext.method_25290(VIGNETTE_RED, 0, 0, 0, 0, width, height, width, height);
            }
            // Restores an opaque white shader color, depth writes and disabled blending, so HUD
            // elements drawn later are not tinted or left translucent.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.depthMask(true);
            RenderSystem.disableBlend();
        }
    }
}
