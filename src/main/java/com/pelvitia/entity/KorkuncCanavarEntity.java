/*
 * Defines a GeckoLib-animated creature whose behaviour comes from goal lists, three synced boolean
 * flags and per-tick server work. The roaring, attacking and enraged flags get their start values
 * in method_5693 and are read by the two animation predicates, so goals and damage handling reach
 * the animations only through them. On each server tick method_5773 emits step particles while
 * moving, runs block destruction once every 21 ticks and the climbing and bridging check once
 * every 16 ticks, each gated by its own cooldown. The two public teleport helpers place the
 * creature relative to a given player.
 */
package com.pelvitia.entity;

import com.pelvitia.entity.goal.LightsFlickerGoal;
import com.pelvitia.entity.goal.RelentlessHuntGoal;
import com.pelvitia.entity.goal.StalkAndVanishGoal;
import com.pelvitia.entity.goal.TerrifyingRoarGoal;
import com.pelvitia.registry.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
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

public class KorkuncCanavarEntity extends class_1588 implements GeoEntity {
    /**
     * Holds GeckoLib's per-instance animation state; getAnimatableInstanceCache hands back this
     * same object.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    // Animasyon tanımları
    public static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("animation.korkunc_canavar.bekleme");
    public static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("animation.korkunc_canavar.yurume");
    /**
     * thenPlay clips run once instead of looping; predicateAction keeps choosing them for as long
     * as their flags stay true.
     */
    public static final RawAnimation ANIM_ATTACK = RawAnimation.begin().thenPlay("animation.korkunc_canavar.saldiri");
    public static final RawAnimation ANIM_ROAR = RawAnimation.begin().thenPlay("animation.korkunc_canavar.kukreme");
    public static final RawAnimation ANIM_DEATH = RawAnimation.begin().thenPlay("animation.korkunc_canavar.olme");

    // Veri İzleyiciler (Data Trackers)
    private static final class_2940<Boolean> ROARING = class_2945.method_12791(KorkuncCanavarEntity.class, class_2943.field_13323);
    /**
     * ATTACKING and ENRAGED, like ROARING above, are boolean keys that method_5693 starts at
     * false; the getters and setters below read and write only through these keys.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(KorkuncCanavarEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> ENRAGED = class_2945.method_12791(KorkuncCanavarEntity.class, class_2943.field_13323);

    /**
     * Remaining ticks of the attack flag: triggerAttackAnimation sets it to 16, and method_5773
     * clears ATTACKING when the count reaches 0.
     */
    private int attackAnimTicks = 0;
    /**
     * Reloaded only after a breath sound actually plays, so while no player is within 32 blocks
     * the player search repeats every tick.
     */
    private int ambientSoundCooldown = 0;
    /**
     * Reloaded to 20 after each destruction pass, and the pass runs on the tick after the count
     * hits 0, so one pass every 21 ticks.
     */
    private int destructionCooldown = 0;
    /**
     * Reloaded to 15 after each climbing check, giving one check every 16 ticks.
     */
    private int bridgeCooldown = 0;

    public KorkuncCanavarEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 50; // Öldürüldüğünde verilen deneyim puanı
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 100.0) // 100 Can Puanı
                .method_26868(class_5134.field_23719, 0.34)  // Yürüme hızı
                .method_26868(class_5134.field_23721, 14.0)  // 14 Saldırı Hasarı
                .method_26868(class_5134.field_23724, 8.0)   // Zırh
                .method_26868(class_5134.field_23718, 0.8)   // Geri Tepme Direnci (Knockback Resistance %80)
                .method_26868(class_5134.field_23717, 64.0); // Takip Menzili
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Every key declared above needs its default here, before any getter can read it.
        this.field_6011.method_12784(ROARING, false);
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(ENRAGED, false);
    }

    @Override
    protected void method_5959() {
        // Goals take priorities 0 to 7; the custom roar, hunt, flicker and stalk goals hold 1 to
        // 4, ahead of the wandering and looking goals at 5 to 7.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new TerrifyingRoarGoal(this));
        this.field_6201.method_6277(2, new RelentlessHuntGoal(this, 1.4, false));
        this.field_6201.method_6277(3, new LightsFlickerGoal(this));
        this.field_6201.method_6277(4, new StalkAndVanishGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.8)); // Yavaş ve temkinli tarama
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 48.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        // Hedef Seçiciler
        this.field_6185.method_6277(1, new class_1399(this).method_6318());
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    // Veri Getter/Setterları
    public boolean isRoaring() { return this.field_6011.method_12789(ROARING); }
    public void setRoaring(boolean roaring) { this.field_6011.method_12778(ROARING, roaring); }
    /**
     * The attacking flag is exposed under method_6510 and method_19540; triggerAttackAnimation and
     * the tick countdown go through these.
     */
    public boolean method_6510() { return this.field_6011.method_12789(ATTACKING); }
    public void method_19540(boolean attacking) { this.field_6011.method_12778(ATTACKING, attacking); }
    public boolean isEnraged() { return this.field_6011.method_12789(ENRAGED); }
    public void setEnraged(boolean enraged) {
        // Lightning is spawned only on the false-to-true change, so repeated calls with true, such
        // as method_5643 makes on every hit from a living source, strike once. The bolt lands 5
        // blocks off on both X and Z, not on the creature itself.
        boolean wasEnraged = isEnraged();
        this.field_6011.method_12778(ENRAGED, enraged);
        if (!wasEnraged && enraged) {
            class_1937 world = this.method_37908();
            // Only a class_3218 world gets the lightning; on any other world the flag still
            // changes.
            if (world instanceof class_3218 sw) {
                class_1538 lightning = class_1299.field_6112.method_5883(sw);
                // method_5883 can return null, in which case no bolt is added.
                if (lightning != null) {
                    lightning.method_24203(this.method_23317() + 5, this.method_23318(), this.method_23321() + 5);
                    lightning.method_29498(true);
                    sw.method_8649(lightning);
                }
            }
        }
    }

    /**
     * Calling this again mid-animation restarts the count at 16 instead of adding to it.
     */
    public void triggerAttackAnimation() {
        this.method_19540(true);
        this.attackAnimTicks = 16;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Canlı bir saldırgandan hasar alındığında tetiklenir
        if (source.method_5529() instanceof class_1309 attacker) {
            // The attacker is recorded and the rage set before delegating, so both happen even if
            // super rejects the hit; sources whose method_5529 is not a class_1309 skip both.
            this.method_5980(attacker);
            this.setEnraged(true); // Saldırıya uğradığında öfkelenir
        }
        return super.method_5643(source, amount);
    }

    public boolean isMovingEntity() {
        return this.method_18798().method_37268() > 0.001;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Saldırı animasyonu sayacını geri sayma ve bitince sıfırlama
        if (this.attackAnimTicks > 0) {
            // This countdown runs on client and server alike, before the server-only block below.
            this.attackAnimTicks--;
            if (this.attackAnimTicks == 0) {
                this.method_19540(false);
            }
        }

        // Yürürken çevreye parçacıklar saçalım
        if (!this.method_37908().method_8608()) {
            // The cast relies on any world with method_8608 false being a class_3218.
            class_3218 sw = (class_3218) this.method_37908();
            if (this.isMovingEntity()) {
                // Ağır adım tozları/parçacıkları
                sw.method_14199(class_2398.field_22248, this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 2, 0.2, 0.05, 0.2, 0.01);
                sw.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 1, 0.1, 0.05, 0.1, 0.0);
            }

            // Çevresel Yıkım ve Tırmanış
            if (this.destructionCooldown > 0) {
                this.destructionCooldown--;
            } else {
                // The cooldown starts at 0, so the first pass runs on the first server tick.
                handleEnvironmentalDestruction(sw);
                this.destructionCooldown = 20;
            }

            if (this.bridgeCooldown > 0) {
                this.bridgeCooldown--;
            } else {
                handleTreeClimbingAndBridging(sw);
                this.bridgeCooldown = 15;
            }

            // Arada sırada yakında oyuncu varsa nefes sesi versin
            if (this.ambientSoundCooldown > 0) {
                this.ambientSoundCooldown--;
            } else {
                class_1657 nearbyPlayer = this.method_37908().method_18460(this, 32.0);
                // When a player is found, the breath plays 1.5 blocks above the feet at volume 1.5
                // with a slightly varied pitch.
                if (nearbyPlayer != null) {
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318() + 1.5, this.method_23321(), ModSounds.CANAVAR_BREATHE, this.method_5634(), 1.5f, 0.9f + this.field_5974.method_43057() * 0.2f);
                    // method_43048(100) adds 0 to 99, so the next breath comes 120 to 219 ticks
                    // later.
                    this.ambientSoundCooldown = 120 + this.field_5974.method_43048(100);
                }
            }
        }
    }

    // AĞAÇ VE BLOK TIRMANIŞI / KÖPRÜ YAPIMI
    private void handleTreeClimbingAndBridging(class_3218 sw) {
        class_1309 target = this.method_5968();
        // With no target, or a target for which method_5805 is false, nothing is placed or
        // launched.
        if (target == null || !target.method_5805()) return;

        double heightDiff = target.method_23318() - this.method_23318();
        // 625 is 25 squared, compared against the squared distance from method_5858.
        if (heightDiff > 1.8 && this.method_5858(target) < 625.0) { // Hedef yukarıdaysa ve 25 blok içindeyse
            class_2338 feetPos = this.method_24515();
            
            // Hedefe doğru X/Z vektörü belirle
            class_243 targetVec = target.method_19538().method_1020(this.method_19538()).method_1029();
            // The direction is normalised in 3D, then X and Z are each rounded to -1, 0 or 1.
            // Example: target 3 blocks over on X and 4 up gives (0.6, 0.8, 0), so frontPos is one
            // block along +X; a target almost straight above rounds both to 0 and frontPos is the
            // feet cell itself.
            class_2338 frontPos = feetPos.method_10069((int) Math.round(targetVec.field_1352), 0, (int) Math.round(targetVec.field_1350));
            
            // Altı boşsa destek bloğu koyar
            class_2338 underPos = feetPos.method_10074();
            // An empty cell under the feet is filled with field_10566's default state before any
            // leap.
            if (sw.method_8320(underPos).method_26215()) {
                sw.method_8501(underPos, class_2246.field_10566.method_9564());
                sw.method_8396(null, underPos, class_3417.field_14653, class_3419.field_15245, 0.8f, 0.8f);
            }

            // Önünde engel varsa ve üstü boşsa, öndeki bloğu değiştirip hedefe doğru sıçrar
            class_2680 frontState = sw.method_8320(frontPos);
            // Any non-empty front block, class_2397 included, is replaced with the support block,
            // but only when the block above it is empty. Then the creature is launched upward
            // toward the target. Bedrock is leapt over but never replaced.
            if (frontState.method_26204() instanceof class_2397 || !frontState.method_26215()) {
                class_2338 topFrontPos = frontPos.method_10084();
                if (sw.method_8320(topFrontPos).method_26215()) {
                    if (!frontState.method_27852(class_2246.field_9987)) sw.method_8501(frontPos, class_2246.field_10566.method_9564());
                    // The launch keeps 35% of the horizontal direction and adds 0.52 upward.
                    this.method_18800(targetVec.field_1352 * 0.35, 0.52, targetVec.field_1350 * 0.35);
                    this.field_6037 = true;
                }
            }
        }
    }

    // ÇEVRESEL YIKIM SÜRECİ
    private void handleEnvironmentalDestruction(class_3218 sw) {
        // The scan covers x and z from -3 to 3 and y from 0 to 3 around the feet, a 7 by 4 by 7
        // box of 196 cells per pass.
        class_2338 centerPos = this.method_24515();

        // Çevredeki belirli blokları kırar
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) {
                    class_2338 currentPos = centerPos.method_10069(x, y, z);
                    class_2680 state = sw.method_8320(currentPos);
                    // Two blocks are matched by identity, and any block that is a class_2506 or
                    // class_2504 by type; each match is broken through method_22352 with its flag
                    // true and plays its own sound.
                    if (state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_10285) ||
                        state.method_26204() instanceof class_2506 || state.method_26204() instanceof class_2504) {
                        sw.method_22352(currentPos, true); // Parçala
                        sw.method_8396(null, currentPos, class_3417.field_15081, class_3419.field_15251, 1.5f, 0.8f);
                    }
                }
            }
        }

        // Hedef yakında ve yüksekteyse altındaki bloğu kırar
        class_1309 target = this.method_5968();
        // A target more than 1.8 blocks higher and within 4 blocks (16 is 4 squared) loses the
        // block under it, after which the creature gets a 0.5 upward push.
        if (target != null && target.method_23318() > this.method_23318() + 1.8 && this.method_5858(target) < 16.0) {
            // method_10074 of the target's block position is the cell just under its feet.
            class_2338 playerFeetPos = target.method_24515().method_10074();
            class_2680 playerUnder = sw.method_8320(playerFeetPos);
            if (!playerUnder.method_26215() && !playerUnder.method_27852(class_2246.field_9987)) { // Hava veya kırılmaz blok değilse parçala
                sw.method_22352(playerFeetPos, true);
                this.method_18800(0.0, 0.5, 0.0);
            }
        }
    }

    // TELEPORTASYON YARDIMCISI
    public void teleportBehindPlayer(class_1657 player, double distance) {
        // The look vector is passed through method_22882 and normalised, then scaled by distance;
        // only X and Z are used, so a steep look shortens the horizontal offset and Y stays the
        // player's.
        class_243 playerLook = player.method_5720().method_22882().method_1029();
        double teleportX = player.method_23317() + playerLook.field_1352 * distance;
        double teleportZ = player.method_23321() + playerLook.field_1350 * distance;
        double teleportY = player.method_23318();

        // Math.floor before the int cast keeps negative coordinates in the right block, e.g. -0.5
        // maps to -1, not 0.
        class_2338 safePos = new class_2338((int) Math.floor(teleportX), (int) Math.floor(teleportY), (int) Math.floor(teleportZ));
        // If that cell is not empty the call does nothing and the creature stays put.
        if (this.method_37908().method_8320(safePos).method_26215()) {
            this.method_20620(teleportX, teleportY, teleportZ);
        }
    }

    // YANILSAMA KAYBOLUŞU YARDIMCISI
    public void teleportToRandomNearbyOrVanish(class_1657 player) {
        // The angle covers a full circle and the radius is 40 plus up to 20 times a random draw,
        // so 40 to 60 blocks; unlike teleportBehindPlayer, the destination block is not checked.
        double angle = this.field_5974.method_43058() * Math.PI * 2;
        double dist = 40.0 + this.field_5974.method_43058() * 20.0;
        double tx = player.method_23317() + Math.cos(angle) * dist;
        double tz = player.method_23321() + Math.sin(angle) * dist;
        double ty = player.method_23318();

        this.method_20620(tx, ty, tz);
    }

    // Ses Efektleri Üreticileri
    @Override
    protected class_3414 method_5994() {
        // The same breath sound also plays from method_5773 on its own cooldown.
        return ModSounds.CANAVAR_BREATHE;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.CANAVAR_ROAR;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.CANAVAR_DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Every step plays CANAVAR_STEP at fixed volume and pitch, whatever pos and state are
        // given.
        this.method_5783(ModSounds.CANAVAR_STEP, 1.0f, 1.0f);
    }

    // Varlık grubu
    @Override
    public class_1310 method_6046() {
        return class_1310.field_6289;
    }

    // GeckoLib İşleyicileri
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two controllers run side by side: main_controller, with a 4-tick transition, for death,
        // walk and idle, and action_controller, with 2, for roar and attack layered on top.
        controllers.add(new AnimationController<>(this, "main_controller", 4, this::predicateMain));
        controllers.add(new AnimationController<>(this, "action_controller", 2, this::predicateAction));
    }

    private PlayState predicateMain(AnimationState<KorkuncCanavarEntity> event) {
        // Death is checked first, so it overrides walking and idling.
        if (this.method_29504()) {
            return event.setAndContinue(ANIM_DEATH);
        }
        if (event.isMoving()) {
            return event.setAndContinue(ANIM_WALK);
        }
        return event.setAndContinue(ANIM_IDLE);
    }

    private PlayState predicateAction(AnimationState<KorkuncCanavarEntity> event) {
        if (this.method_29504()) return PlayState.STOP;
        // Roar is checked before attack, so with both flags set only ANIM_ROAR plays; with
        // neither, the controller stops.
        if (this.isRoaring()) {
            return event.setAndContinue(ANIM_ROAR);
        }
        if (this.method_6510()) {
            return event.setAndContinue(ANIM_ATTACK);
        }
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
