/*
 * Defines a hostile mob that climbs walls, leaps at its target, shakes dust from the ceiling above
 * a nearby player while moving, and is drawn with GeckoLib animations. Three synced data entries
 * carry the climbing bit, the screech flag and the pounce flag to clients, where the animation
 * predicates read them. The server tick sets the climbing bit from horizontal collision and counts
 * down pounceCooldown. The nested pounce goal checks that cooldown, sets it to 70 and raises both
 * action flags when it launches, then lowers them on landing.
 */
package com.pelvitia.entity;

import com.pelvitia.registry.ModSounds;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1410;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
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

public class CaveCrawlerEntity extends class_1588 implements GeoEntity {

    // GeckoLib Kontrolcüleri ve Animasyonları
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    
    public static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("animation.cave_crawler.crawl_idle");
    public static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("animation.cave_crawler.crawl_walk");
    public static final RawAnimation ANIM_POUNCE = RawAnimation.begin().thenPlay("animation.cave_crawler.pounce");
    public static final RawAnimation ANIM_SCREECH = RawAnimation.begin().thenPlay("animation.cave_crawler.screech");
    public static final RawAnimation ANIM_DEATH = RawAnimation.begin().thenPlay("animation.cave_crawler.death");

    // Örümcek gibi duvara tırmanma durumu (bit bayrağı)
    private static final class_2940<Byte> SPIDER_FLAGS = class_2945.method_12791(CaveCrawlerEntity.class, class_2943.field_13319);
    
    // Çığlık ve sıçrama durumları
    private static final class_2940<Boolean> SCREECHING = class_2945.method_12791(CaveCrawlerEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> POUNCING = class_2945.method_12791(CaveCrawlerEntity.class, class_2943.field_13323);

    /**
     * Ticks left before another pounce; only the server-side tick and the goal touch it, and it is
     * not synced to clients.
     */
    private int pounceCooldown = 0;

    public CaveCrawlerEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6189 = new class_1410(this, world); // Duvarlara tırmanabilen navigasyon
        this.field_6194 = 35; // Öldürüldüğünde verilen deneyim puanı
    }

    /**
     * Starts from the hostile-mob attribute defaults and overrides five of them with the values
     * below.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 50.0D)
                .method_26868(class_5134.field_23719, 0.38D)
                .method_26868(class_5134.field_23721, 9.0D)
                .method_26868(class_5134.field_23724, 3.0D)
                .method_26868(class_5134.field_23717, 36.0D);
    }

    /**
     * Each tracked key needs its starting value here before any getter reads it; the climbing byte
     * starts with every bit clear.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(SPIDER_FLAGS, (byte) 0);
        this.field_6011.method_12784(SCREECHING, false);
        this.field_6011.method_12784(POUNCING, false);
    }

    @Override
    protected void method_5959() {
        // Lower numbers win, so the pounce goal at 1 is tried ahead of melee at 2 and wandering at
        // 3.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new CrawlerPounceGoal(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.3D, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.9D));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 32.0F));
        this.field_6201.method_6277(5, new class_1376(this));

        // Targeting first answers whoever hurt the crawler, then falls back to the nearest visible
        // player.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    // --- DURUM ERİŞİMCİLERİ ---
    
    public boolean isClimbingWall() {
        return (this.field_6011.method_12789(SPIDER_FLAGS) & 0x1) != 0;
    }

    /**
     * Only bit 0x1 changes: a stored 0b101 becomes 0b100 when climbing is false, so other bits
     * survive.
     */
    public void setClimbingWall(boolean climbing) {
        byte b = this.field_6011.method_12789(SPIDER_FLAGS);
        if (climbing) b = (byte) (b | 0x1);
        else b = (byte) (b & ~0x1);
        this.field_6011.method_12778(SPIDER_FLAGS, b);
    }

    /**
     * Reporting the climbing bit here lets the base movement code treat a touched wall like a
     * ladder.
     */
    @Override
    public boolean method_6101() {
        return this.isClimbingWall();
    }

    public boolean isScreeching() {
        return this.field_6011.method_12789(SCREECHING);
    }

    public void setScreeching(boolean screeching) {
        this.field_6011.method_12778(SCREECHING, screeching);
    }

    public boolean isPouncing() {
        return this.field_6011.method_12789(POUNCING);
    }

    public void setPouncing(boolean pouncing) {
        this.field_6011.method_12778(POUNCING, pouncing);
    }

    public boolean isMovingEntity() {
        // The 0.001 threshold applies to a squared length, so the crawler counts as moving above
        // about 0.032 blocks per tick.
        return this.method_18798().method_37268() > 0.001D;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The block below runs only on the server; clients get the climbing bit through the synced
        // data instead of computing it.
        if (!this.method_37908().method_8608()) {
            // Refreshed every tick, so the bit clears as soon as the crawler stops pressing
            // against a wall.
            this.setClimbingWall(this.field_5976);
            if (this.pounceCooldown > 0) this.pounceCooldown--;

            // Hareket ederken yakındaki oyuncunun üstündeki tavandan blok parçacıkları dökülsün
            if (this.isMovingEntity() && this.method_37908() instanceof class_3218 sw) {
                // Only the single closest player within 16 blocks gets the dust.
                class_1657 nearby = this.method_37908().method_18460(this, 16.0D);
                if (nearby != null) {
                    // The block tested is three above the player's feet block, e.g. feet at y 64
                    // checks y 67; air there means no particles.
                    class_2338 ceiling = nearby.method_24515().method_10086(3);
                    class_2680 ceilingState = sw.method_8320(ceiling);
                    if (!ceilingState.method_26215()) {
                        // Three particles of that block appear 2.5 above the player's feet, spread
                        // 0.4 sideways and 0.1 vertically with speed 0.05.
                        sw.method_14199(new class_2388(class_2398.field_11217, ceilingState),
                                nearby.method_23317(), nearby.method_23318() + 2.5, nearby.method_23321(), 3, 0.4, 0.1, 0.4, 0.05);
                    }
                }
            }
        }
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.CRAWLER_SCREECH;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.CRAWLER_SCREECH;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.CANAVAR_DEATH;
    }

    // --- GECKOLIB ANİMASYON KONTROLCÜLERİ ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two controllers run side by side, one looping body movement and one playing short
        // actions over it; the number is the blend time in ticks.
        controllers.add(new AnimationController<>(this, "crawler_main", 3, this::predicateMain));
        controllers.add(new AnimationController<>(this, "crawler_action", 2, this::predicateAction));
    }

    /**
     * Order sets priority: death beats walking, and walking beats idle.
     */
    private PlayState predicateMain(AnimationState<CaveCrawlerEntity> event) {
        if (this.method_29504()) return event.setAndContinue(ANIM_DEATH);
        if (event.isMoving()) return event.setAndContinue(ANIM_WALK);
        return event.setAndContinue(ANIM_IDLE);
    }

    /**
     * Screech is tested before pounce, and the goal raises and lowers both flags together, so
     * during its leaps this controller plays the screech clip.
     */
    private PlayState predicateAction(AnimationState<CaveCrawlerEntity> event) {
        if (this.method_29504()) return PlayState.STOP;
        if (this.isScreeching()) return event.setAndContinue(ANIM_SCREECH);
        if (this.isPouncing()) return event.setAndContinue(ANIM_POUNCE);
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Hedefe uçarak sıçrama (Pounce) yeteneği Goal'ı.
     */
    static class CrawlerPounceGoal extends class_1352 {
        private final CaveCrawlerEntity crawler;
        public CrawlerPounceGoal(CaveCrawlerEntity crawler) {
            this.crawler = crawler;
            // Claiming these controls makes lower-priority goals that share them, such as melee,
            // pause for the length of a leap.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
        }

        @Override
        public boolean method_6264() {
            class_1309 target = this.crawler.method_5968();
            // A missing or dead target, or a cooldown still above 0, blocks the pounce.
            if (target == null || !target.method_5805() || this.crawler.pounceCooldown > 0) return false;
            double distSq = this.crawler.method_5858(target);
            // Bounds are on squared distance, about 3.46 to 8 blocks: a target 5 blocks away gives
            // 25 and passes, while one at 9 blocks gives 81 and fails.
            return distSq >= 12.0D && distSq <= 64.0D && this.crawler.method_24828(); // 3.5 - 8 blok mesafede zıpla
        }

        @Override
        public void method_6269() {
            class_1309 target = this.crawler.method_5968();
            if (target == null) return;
            
            this.crawler.setPouncing(true);
            this.crawler.setScreeching(true);
            this.crawler.method_37908().method_43128(null, this.crawler.method_23317(), this.crawler.method_23318(), this.crawler.method_23321(), 
                    ModSounds.CRAWLER_SCREECH, class_3419.field_15251, 1.6f, 1.2f);
            
            // Unit direction to the target times 1.35, plus 0.45 upward, replaces the current
            // velocity; a target due east on level ground gives (1.35, 0.45, 0).
            class_243 leap = target.method_19538().method_1020(this.crawler.method_19538()).method_1029().method_1021(1.35D).method_1031(0, 0.45D, 0);
            this.crawler.method_18799(leap);
            this.crawler.pounceCooldown = 70;
        }

        @Override
        public void method_6268() {
            // Requiring zero or downward vertical speed keeps the flags on during launch, while
            // the crawler may still touch the ground but rises at 0.45.
            if (this.crawler.method_24828() && this.crawler.isPouncing() && this.crawler.method_18798().field_1351 <= 0) {
                this.crawler.setPouncing(false);
                this.crawler.setScreeching(false);
            }
        }

        @Override
        public boolean method_6266() {
            // The goal lasts while the crawler is still flagged as pouncing, so the landing tick clears the flags.
            return this.crawler.isPouncing();
        }
    }
}
