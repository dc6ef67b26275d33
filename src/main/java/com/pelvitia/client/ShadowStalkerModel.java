/*
 * Tells GeckoLib where the shadow stalker's geometry, texture and animation live in the mod
 * namespace. Each getter ignores its entity argument, so all shadow stalkers share the same
 * assets.
 */
package com.pelvitia.client;

import com.pelvitia.PelviTia;
import com.pelvitia.entity.ShadowStalkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class ShadowStalkerModel extends GeoModel<ShadowStalkerEntity> {

    @Override
    public class_2960 getModelResource(ShadowStalkerEntity entity) {
        return new class_2960(PelviTia.MOD_ID, "geo/shadow_stalker.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ShadowStalkerEntity entity) {
        return new class_2960(PelviTia.MOD_ID, "textures/entity/shadow_stalker.png");
    }

    @Override
    public class_2960 getAnimationResource(ShadowStalkerEntity animatable) {
        return new class_2960(PelviTia.MOD_ID, "animations/shadow_stalker.animation.json");
    }
}
