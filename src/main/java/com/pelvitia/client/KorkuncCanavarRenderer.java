/*
 * Draws Korkunc canavar entities through GeckoLib, backed by a new KorkuncCanavarModel.
 */
package com.pelvitia.client;

import com.pelvitia.entity.KorkuncCanavarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public class KorkuncCanavarRenderer extends GeoEntityRenderer<KorkuncCanavarEntity> {

    public KorkuncCanavarRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new KorkuncCanavarModel());
        // Assigned after super() so it overrides the inherited value; 0.8 is the largest of the
        // three renderers.
        this.field_4673 = 0.8f;
    }
}
