/*
 * Chases the mob's current target through the melee behavior of class_1366, adding head turning,
 * door breaking, a repeating chase sound against players, and its own hit timer. The goal runs
 * while the target exists and is alive and the mob is not roaring, because method_6266 repeats
 * that same check. Starting it sets the mob enraged and restarts the sound counter.
 */
package com.pelvitia.entity.goal;

import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.registry.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_1657;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class RelentlessHuntGoal extends class_1366 {

    private final KorkuncCanavarEntity mob;
    /**
     * Set to 15 on each hit in method_6288 and lowered by one per tick in method_6268, only while
     * the target is alive, so hits are spaced by that countdown.
     */
    private int attackCooldown = 0;
    private int musicTicks = 0;

    public RelentlessHuntGoal(KorkuncCanavarEntity mob, double speed, boolean pauseWhenMobIdle) {
        super(mob, speed, pauseWhenMobIdle);
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && !mob.isRoaring();
    }

    @Override
    public void method_6269() {
        super.method_6269();
        // Reset so the first tick raises musicTicks to 1, which makes the chase sound play at
        // once.
        musicTicks = 0;
        mob.setEnraged(true);
    }

    @Override
    public void method_6268() {
        super.method_6268();

        class_1309 target = mob.method_5968();
        if (target != null && target.method_5805()) {
            // Hedefe bak
            mob.method_5988().method_6226(target, 45.0f, 45.0f);

            // Önündeki kapıları kır
            breakDoorsAhead();

            musicTicks++;
            // With musicTicks starting at 1, this fires on ticks 1, 81, 161 and so on, and only
            // when the target is a class_1657.
            if (musicTicks % 80 == 1 && target instanceof class_1657) {
                // Oyuncu kovalanırken kovalama müziği çal
                mob.method_37908().method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(), ModSounds.CANAVAR_CHASE, class_3419.field_15253, 1.2f, 1.0f);
            }

            // Saldırı süreci
            if (attackCooldown > 0) {
                attackCooldown--;
            }
        }
    }

    @Override
    protected void method_6288(class_1309 target, double squaredDistance) {
        double maxDist = this.method_6289(target);
        // The 2.0 is added to the squared reach, not the reach: with maxDist 9.0 (3 blocks), a hit
        // lands up to the square root of 11, about 3.32 blocks.
        if (squaredDistance <= maxDist + 2.0 && attackCooldown <= 0) {
            this.attackCooldown = 15;

            mob.triggerAttackAnimation();
            mob.method_6104(class_1268.field_5808);
            mob.method_6121(target);

            // Saldırı sesi
            mob.method_37908().method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(), ModSounds.CANAVAR_ATTACK, class_3419.field_15251, 1.8f, 1.0f);
        }
    }

    /**
     * Checks four positions: the mob's block, the position method_10084 returns from it, and both
     * of those shifted one block toward method_5735. Every block found there that is a class_2323
     * is broken with a sound. This runs on every chase tick.
     */
    private void breakDoorsAhead() {
        class_2338 frontFeet = mob.method_24515().method_10084();
        class_2338[] positionsToCheck = {
            mob.method_24515(),
            frontFeet,
            mob.method_24515().method_10093(mob.method_5735()),
            frontFeet.method_10093(mob.method_5735())
        };

        for (class_2338 pos : positionsToCheck) {
            class_2680 state = mob.method_37908().method_8320(pos);
            if (state.method_26204() instanceof class_2323) {
                mob.method_37908().method_22352(pos, true);
                mob.method_37908().method_8396(null, pos, class_3417.field_14742, class_3419.field_15251, 1.2f, 0.9f);
            }
        }
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }
}
