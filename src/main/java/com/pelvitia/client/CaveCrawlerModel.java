/*
 * Points GeckoLib at the cave crawler's geometry, texture and animation files under the mod's
 * namespace. Each getter ignores its entity argument, so every crawler uses the same three assets.
 */
package com.pelvitia.client;

import com.pelvitia.PelviTia;
import com.pelvitia.entity.CaveCrawlerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class CaveCrawlerModel extends GeoModel<CaveCrawlerEntity> {

    @Override
    public class_2960 getModelResource(CaveCrawlerEntity entity) {
        return new class_2960(PelviTia.MOD_ID, "geo/cave_crawler.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CaveCrawlerEntity entity) {
        return new class_2960(PelviTia.MOD_ID, "textures/entity/cave_crawler.png");
    }

    @Override
    public class_2960 getAnimationResource(CaveCrawlerEntity animatable) {
        return new class_2960(PelviTia.MOD_ID, "animations/cave_crawler.animation.json");
    }
}
