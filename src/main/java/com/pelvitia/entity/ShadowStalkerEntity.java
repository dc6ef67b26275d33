/*
 * Defines a short-lived GeckoLib creature that watches the nearest player and leaves instead of
 * fighting. It vanishes, with particles, on any call to method_5643, on the first server tick its
 * lifeTicks count exceeds 600, or once the nested goal has counted 26 ticks of a player looking
 * straight at it. The whispering and vanishing flags are the only inputs to the animation
 * predicate besides movement; the goal sets whispering, and nothing here sets vanishing to true.
 */
package com.pelvitia.entity;

import com.pelvitia.registry.ModSounds;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShadowStalkerEntity extends class_1588 implements GeoEntity {
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public static final RawAnimation ANIM_PEEK = RawAnimation.begin().thenLoop("animation.shadow_stalker.peek_idle");
    public static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("animation.shadow_stalker.stalk_walk");
    public static final RawAnimation ANIM_WHISPER = RawAnimation.begin().thenPlay("animation.shadow_stalker.whisper_reach");
    public static final RawAnimation ANIM_VANISH = RawAnimation.begin().thenPlay("animation.shadow_stalker.vanish");

    private static final class_2940<Boolean> WHISPERING = class_2945.method_12791(ShadowStalkerEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> VANISHING = class_2945.method_12791(ShadowStalkerEntity.class, class_2943.field_13323);

    /**
     * Incremented on both sides, but only the server acts on it.
     */
    private int lifeTicks = 0;

    public ShadowStalkerEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static class_5132.class_5133 createAttributes() {
        // Only three attributes are set; all others keep the base builder's values.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.22)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(WHISPERING, false);
        this.field_6011.method_12784(VANISHING, false);
    }

    @Override
    protected void method_5959() {
        // Priority 1 holds the nested stalking goal, ahead of the looking and idle goals at 2 and
        // 3.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new ShadowStalkGoal(this));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 64.0f));
        this.field_6201.method_6277(3, new class_1376(this));
    }

    public boolean isWhispering() { return this.field_6011.method_12789(WHISPERING); }
    public void setWhispering(boolean whispering) { this.field_6011.method_12778(WHISPERING, whispering); }
    public boolean isVanishing() { return this.field_6011.method_12789(VANISHING); }
    public void setVanishing(boolean vanishing) { this.field_6011.method_12778(VANISHING, vanishing); }

    @Override
    public void method_5773() {
        super.method_5773();
        this.lifeTicks++;

        // 600 tick (30 saniye) sonra yok olsun
        if (!this.method_37908().method_8608() && lifeTicks > 600) {
            vanishAndDiscard();
        }
    }

    public void vanishAndDiscard() {
        // Particles are sent only from a class_3218 world, but method_31472 is called on either
        // side.
        if (this.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11233, this.method_23317(), this.method_23318() + 1.2, this.method_23321(), 30, 0.5, 1.0, 0.5, 0.05);
            sw.method_14199(class_2398.field_17430, this.method_23317(), this.method_23318() + 1.2, this.method_23321(), 20, 0.4, 0.8, 0.4, 0.03);
        }
        this.method_31472();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Hasar alırsa anında yok olsun
        vanishAndDiscard();
        // Source and amount are never looked at and super is never called, so every call ends the
        // entity and reports true.
        return true;
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.WHISPER;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a 4-tick transition, driven by the flag order in predicate below.
        controllers.add(new AnimationController<>(this, "shadow_controller", 4, this::predicate));
    }

    private PlayState predicate(AnimationState<ShadowStalkerEntity> event) {
        // Order sets precedence: vanish, then whisper, then walk, and peek when none apply.
        if (this.isVanishing()) return event.setAndContinue(ANIM_VANISH);
        if (this.isWhispering()) return event.setAndContinue(ANIM_WHISPER);
        if (event.isMoving()) return event.setAndContinue(ANIM_WALK);
        return event.setAndContinue(ANIM_PEEK);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.geoCache; }

    /**
     * Shadow Stalking: Yakındaki oyuncuya bakar; oyuncu ona bir süre doğrudan bakarsa fısıldar ve kaybolur.
     */
    static class ShadowStalkGoal extends class_1352 {
        private final ShadowStalkerEntity stalker;
        private class_1657 targetPlayer;
        /**
         * Counts ticks with the player looking at the stalker; it is never reset, so looks spread
         * over gaps and over restarts of the goal still add up.
         */
        private int directLookTicks = 0;

        public ShadowStalkGoal(ShadowStalkerEntity stalker) {
            this.stalker = stalker;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Only the nearest player within 60 blocks is tried; if method_7337 is true for that
            // player the goal does not start, and no other player is tried.
            this.targetPlayer = stalker.method_37908().method_18460(stalker, 60.0);
            return targetPlayer != null && !targetPlayer.method_7337();
        }

        @Override
        public void method_6268() {
            if (targetPlayer == null) return;

            // The stalker's head turns toward the player at up to 30 in each turn argument, every
            // tick the goal runs.
            stalker.method_5988().method_6226(targetPlayer, 30.0f, 30.0f);

            class_243 playerLook = targetPlayer.method_5720().method_1029();
            class_243 toMob = stalker.method_33571().method_1020(targetPlayer.method_33571()).method_1029();
            // Both vectors are unit length, so dot is the cosine of the angle between the player's
            // look and the line from the player's method_33571 point to the stalker's; above 0.85
            // means within about 32 degrees.
            double dot = playerLook.method_1026(toMob);

            // Oyuncu doğrudan bakıyorsa bir süre sonra fısıldasın, daha uzun bakarsa kaybolsun
            if (dot > 0.85) {
                directLookTicks++;
                // From the 11th counted tick, the whisper flag is set, and the sound plays once, on
                // the 11th. At the 26th the stalker vanishes. Nothing in this goal sets the flag
                // back to false.
                if (directLookTicks > 10) {
                    stalker.setWhispering(true);
                    if (directLookTicks == 11) stalker.method_37908().method_43128(null, stalker.method_23317(), stalker.method_23318(), stalker.method_23321(), ModSounds.WHISPER, class_3419.field_15251, 1.8f, 1.0f);
                    
                    if (directLookTicks > 25) {
                        stalker.vanishAndDiscard();
                    }
                }
            }
        }

        @Override
        public boolean method_6266() {
            // Continuing reruns the start check, so the target is picked again each time and can
            // switch to a different player.
            return method_6264();
        }
    }
}
