package com.pelvitia.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    public static final String MOD_ID = "pelvitia";

    // Ambiyans Sesleri
    public static final class_3414 DOOR_KNOCK = register("ambient.pelvitia.door_knock");
    public static final class_3414 FAKE_FOOTSTEPS = register("ambient.pelvitia.fake_footsteps");
    public static final class_3414 HEARTBEAT = register("ambient.pelvitia.heartbeat");
    public static final class_3414 WHISPER = register("ambient.pelvitia.whisper");

    // Korkunç Canavar Sesleri
    public static final class_3414 CANAVAR_BREATHE = register("entity.korkunc_canavar.breathe");
    public static final class_3414 CANAVAR_STEP = register("entity.korkunc_canavar.step");
    public static final class_3414 CANAVAR_ROAR = register("entity.korkunc_canavar.roar");
    public static final class_3414 CANAVAR_ATTACK = register("entity.korkunc_canavar.attack");
    public static final class_3414 CANAVAR_DEATH = register("entity.korkunc_canavar.death");
    public static final class_3414 CANAVAR_CHASE = register("music.korkunc_canavar.chase");

    // Cave Crawler Sesleri
    public static final class_3414 CRAWLER_SCREECH = register("entity.cave_crawler.screech");

    /**
     * The id is the mod namespace plus the given path, for example
     * pelvitia:entity.korkunc_canavar.roar. The path must match a key in the mod's sounds.json.
     */
    private static class_3414 register(String name) {
        class_2960 id = new class_2960(MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Empty on purpose: calling it loads the class so the fields above register. MOD_ID is a
     * compile-time constant, so register can already use it during that initialization.
     */
    public static void registerModSounds() {
        // Statik baslatici, ses olaylarinin kaydedilmesini saglar
    }
}
