/*
 * Supplies GeckoLib with the Korkunc canavar's geometry, texture and animation paths in the mod
 * namespace. The entity argument is never read, so every instance shares the same assets.
 */
package com.pelvitia.client;

import com.pelvitia.PelviTia;
import com.pelvitia.entity.KorkuncCanavarEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class KorkuncCanavarModel extends GeoModel<KorkuncCanavarEntity> {

    @Override
    public class_2960 getModelResource(KorkuncCanavarEntity entity) {
        return new class_2960(PelviTia.MOD_ID, "geo/korkunc_canavar.geo.json");
    }

    @Override
    public class_2960 getTextureResource(KorkuncCanavarEntity entity) {
        return new class_2960(PelviTia.MOD_ID, "textures/entity/korkunc_canavar.png");
    }

    @Override
    public class_2960 getAnimationResource(KorkuncCanavarEntity animatable) {
        return new class_2960(PelviTia.MOD_ID, "animations/korkunc_canavar.animation.json");
    }
}
