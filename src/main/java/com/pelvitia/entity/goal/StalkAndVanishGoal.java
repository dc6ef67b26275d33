package com.pelvitia.entity.goal;

import com.pelvitia.entity.KorkuncCanavarEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Watches the nearest player from afar while the mob has no target and is neither enraged nor
 * roaring. It takes over movement and look.
 */
public class StalkAndVanishGoal extends class_1352 {

    private final KorkuncCanavarEntity mob;
    private class_1657 targetPlayer;
    private int stareTicks = 0;
    private int lookDirectlyTicks = 0;
    private boolean stalking = false;

    public StalkAndVanishGoal(KorkuncCanavarEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // KORKUNÇ CANAVAR YETENEK 1: Mesafeli Gözetleme (Stalking)

        if (mob.method_5968() != null || mob.isEnraged() || mob.isRoaring()) {
            return false;
        }

        // The continue check re-runs this, so targetPlayer can switch to a nearer player in the
        // middle of a stare.
        this.targetPlayer = mob.method_37908().method_18460(mob, 60.0);
        if (targetPlayer == null || targetPlayer.method_7337() || targetPlayer.method_7325()) {
            return false;
        }

        // Oyuncu ile canavar arası mesafe 20 - 55 blok arasında olmalı (ufukta izliyor gibi)
        double distanceSq = mob.method_5858(targetPlayer);
        // 400 = 20² and 3025 = 55². Comparing squared distances avoids a square root. Once
        // stalking, the player may come closer than 20 blocks, so the tick can enrage the mob.
        return distanceSq >= (stalking ? 0.0 : 400.0) && distanceSq <= 3025.0;
    }

    @Override
    public void method_6269() {
        stareTicks = 0;
        lookDirectlyTicks = 0;
        stalking = true;
        // Yerinde beklesin
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        if (targetPlayer == null) return;

        // Oyuncuya dönüp bak
        mob.method_5988().method_6226(targetPlayer, 30.0f, 30.0f);
        stareTicks++;

        double distanceSq = mob.method_5858(targetPlayer);

        // Çok yaklaşırsa öfkeli saldırı moduna (RelentlessHunt) geç
        if (distanceSq < 324.0) {
            mob.method_5980(targetPlayer);
            mob.setEnraged(true);
            return;
        }

        // Oyuncunun bakış yönü ile oyuncudan canavara olan yön karşılaştırılır
        class_243 playerLookVec = targetPlayer.method_5720().method_1029();
        class_243 playerToMobVec = mob.method_33571().method_1020(targetPlayer.method_33571()).method_1029();
        // Both vectors are unit length, so dot is the cosine of the angle between them. Above 0.90
        // means within about 26 degrees.
        double dot = playerLookVec.method_1026(playerToMobVec);

        // Dot product > 0.90 ise oyuncu canavara doğru bakıyordur
        if (dot > 0.90) {
            lookDirectlyTicks++;

            // Oyuncu bir süre doğrudan bakarsa canavar kaybolur
            if (lookDirectlyTicks >= 20) {
                lookDirectlyTicks = 0;
                vanishWithSmoke();
                return;
            }
        } else {
            // Looking away lowers the count by one per tick instead of resetting it, and it never
            // goes below zero.
            lookDirectlyTicks = Math.max(0, lookDirectlyTicks - 1);
        }

        // Uzun süre izledikten sonra oyuncunun arkasına ışınlanır
        if (stareTicks > 300) {
            mob.teleportBehindPlayer(targetPlayer, 25.0);
            stareTicks = 0;
        }
    }

    private void vanishWithSmoke() {
        if (mob.method_37908() instanceof class_3218 serverWorld) {
            // Kaybolurken etrafa duman saçar
            serverWorld.method_14199(class_2398.field_17430, mob.method_23317(), mob.method_23318() + 1.0, mob.method_23321(), 35, 0.5, 1.0, 0.5, 0.05);
            serverWorld.method_14199(class_2398.field_11233, mob.method_23317(), mob.method_23318() + 1.0, mob.method_23321(), 25, 0.4, 0.8, 0.4, 0.08);
        }

        // Yakında rastgele bir yere ışınlanır ya da kaybolur
        mob.teleportToRandomNearbyOrVanish(targetPlayer);
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void method_6270() {
        stalking = false;
    }
}
