/*
 * Makes the mob roar when a player that is neither method_7337 nor method_7325 is within 12
 * blocks, or whenever the roaring flag is already set. The roar halts navigation, plays the roar
 * sound and applies three status effects. After 60 ticks it clears roaring, sets the mob enraged
 * and targets the player. While roaring is set, the hunt goal's start check fails, and the target
 * set at the end satisfies that check again, so the roar hands off to the chase.
 */
package com.pelvitia.entity.goal;

import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.registry.ModSounds;

import java.util.EnumSet;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public class TerrifyingRoarGoal extends class_1352 {

    private final KorkuncCanavarEntity mob;
    private class_1657 targetPlayer;
    private int roarDuration = 0;
    /**
     * Counted down once per method_6264 call while positive, and each such call returns false, so
     * 400 blocks that many calls.
     */
    private int cooldown = 0;

    public TerrifyingRoarGoal(KorkuncCanavarEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // KORKUNÇ CANAVAR YETENEK 2: Titreten Kükreme (Terrifying Roar)

        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        // A roar set from outside (the jumpscare) runs through this goal, so it ends after 60 ticks.
        if (mob.isRoaring()) {
            // targetPlayer is not refreshed here, so it holds whatever the last search stored,
            // possibly null. The null checks then skip the effects, the look and the targeting.
            return true;
        }

        this.targetPlayer = mob.method_37908().method_18460(mob, 12.0);
        return targetPlayer != null && !targetPlayer.method_7337() && !targetPlayer.method_7325();
    }

    @Override
    public void method_6269() {
        roarDuration = 60;
        mob.setRoaring(true);
        mob.method_5942().method_6340();

        // Kükreme sesi çal
        mob.method_37908().method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(), ModSounds.CANAVAR_ROAR, class_3419.field_15251, 3.0f, 1.0f);

        // Oyuncuyu olumsuz efektlerle etki altına al
        if (targetPlayer != null) {
            // Durations are 60, 80 and 60 ticks, with amplifiers 4, 0 and 1; amplifier 4 is level
            // 5 of its effect.
            targetPlayer.method_6092(new class_1293(class_1294.field_5909, 60, 4, false, false, true));
            targetPlayer.method_6092(new class_1293(class_1294.field_38092, 80, 0, false, false, true));
            targetPlayer.method_6092(new class_1293(class_1294.field_5911, 60, 1, false, false, true));
        }
    }

    @Override
    public void method_6268() {
        // Oyuncuya bak
        if (targetPlayer != null) {
            mob.method_5988().method_6226(targetPlayer, 60.0f, 60.0f);
        }

        roarDuration--;

        // Kükreme sırasında üzerinden parçacık çıkar
        if (mob.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11231, mob.method_23317(), mob.method_23318() + 2.5, mob.method_23321(), 1, 0.4, 0.4, 0.4, 0.0);
        }

        // roarDuration reaches 0 on the 60th tick, which also makes method_6266 false, so this
        // block runs once per roar.
        if (roarDuration <= 0) {
            // Kükreme bitti, öfke moduna geç
            mob.setRoaring(false);
            mob.setEnraged(true);
            if (targetPlayer != null) {
                mob.method_5980(targetPlayer);
            }
            cooldown = 400;
        }
    }

    @Override
    public boolean method_6266() {
        return roarDuration > 0;
    }
}
