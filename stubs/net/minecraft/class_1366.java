// Stand-in for the host (Minecraft): melee attack goal: chases the target and attacks within reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1588 mob;
    private final double speed;
    private int cooldown;

    /**
     * pauseWhenMobIdle is ignored here; in Minecraft it decides whether the goal goes on once
     * navigation is idle.
     */
    public class_1366(class_1588 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() != null && mob.method_5968().method_5805();
    }

    @Override
    public void method_6269() { mob.method_5942().moveTo(mob.method_5968(), speed); }

    @Override
    public void method_6270() { mob.method_5942().method_6340(); }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        mob.method_5988().method_6226(target, 30f, 30f);
        mob.method_5942().moveTo(target, speed);
        if (cooldown > 0) cooldown--;
        method_6288(target, mob.method_5858(target));
    }

    protected void method_6288(class_1309 target, double squaredDistance) {
        if (squaredDistance <= method_6289(target) && cooldown <= 0) {
            cooldown = 20;
            mob.method_6104(class_1268.field_5808);
            mob.method_6121(target);
        }
    }

    protected double method_6289(class_1309 target) {
        double w = mob.type.dimensions.width() * 2;
        return w * w + target.type.dimensions.width();
    }
}
