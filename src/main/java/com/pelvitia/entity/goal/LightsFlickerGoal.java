/*
 * Alters blocks around the mob in one burst per start. It reads every position in a 25 by 9 by 25
 * box around the mob. Any of four listed block states may be replaced and marked with a sound and
 * particles, and either of two other listed blocks may be broken. All of this happens in
 * method_6269, and method_6266 returns false so the goal does not continue. The 40 set at start is
 * counted down inside method_6264, one per call, before the start check runs again.
 */
package com.pelvitia.entity.goal;

import com.pelvitia.entity.KorkuncCanavarEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class LightsFlickerGoal extends class_1352 {

    private final KorkuncCanavarEntity mob;
    /**
     * Counted down in method_6264, not in a tick method, so the pause lasts 40 calls of that
     * check.
     */
    private int cooldown = 0;

    public LightsFlickerGoal(KorkuncCanavarEntity mob) {
        this.mob = mob;
        // Passes an empty set of class_4134 flags, so this goal claims none of the flags the other
        // goals here reserve.
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override
    public boolean method_6264() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        // Hedefi varken veya yakında bir oyuncu varken çalışır
        return mob.method_5968() != null || mob.method_37908().method_18460(mob, 25.0) != null;
    }

    @Override
    public void method_6269() {
        cooldown = 40;

        class_2338 center = mob.method_24515();
        int radius = 12;

        // Radius 12 on x and z with y from -3 to 5 gives 25 × 9 × 25 = 5625 state reads per start,
        // all relative to the position from method_24515.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -3; y <= 5; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = mob.method_37908().method_8320(pos);

                    // Işık kaynaklarını bul ve karart
                    if (state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099) || state.method_27852(class_2246.field_22092) || state.method_27852(class_2246.field_22093)) {
                        // Each matching block rolls on its own, so about 45 of every 100 matches
                        // are replaced with the default state of field_10124.
                        if (mob.method_6051().method_43057() < 0.45f) { // %45 ihtimalle söndür
                            mob.method_37908().method_8501(pos, class_2246.field_10124.method_9564());

                            // Sönme sesi ve dumanlar
                            mob.method_37908().method_8396(null, pos, class_3417.field_15102, class_3419.field_15245, 0.7f, 1.2f);
                            // Particles appear only when the world is a class_3218. The +0.5
                            // offsets center them on the block.
                            if (mob.method_37908() instanceof class_3218 sw) {
                                sw.method_14199(class_2398.field_11251, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 6, 0.2, 0.2, 0.2, 0.02);
                            }
                        }
                    } else if (state.method_27852(class_2246.field_16541) || state.method_27852(class_2246.field_22110)) {
                        if (mob.method_6051().method_43057() < 0.35f) {
                            // Feneri kırar
                            mob.method_37908().method_22352(pos, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean method_6266() {
        return false; // Bir kere çalışıp bırakacak, tekrarı start() içindeki cooldown halledecek
    }
}
