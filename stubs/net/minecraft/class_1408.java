// Stand-in for the host (Minecraft): navigation: moves the mob toward an entity at its speed attribute times the given speed.
package net.minecraft;

public class class_1408 {
    private final class_1588 mob;
    private class_1297 target;
    private double speed;

    public class_1408(class_1588 mob, class_1937 world) {
        this.mob = mob;
    }

    public void moveTo(class_1297 target, double speed) {
        this.target = target;
        this.speed = speed;
    }

    public void method_6340() { target = null; }

    void tick() {
        if (target == null) return;
        class_243 to = new class_243(target.x - mob.x, 0, target.z - mob.z);
        if (to.method_37268() < 0.25) return;
        class_243 step = to.method_1029().method_1021(mob.attribute(class_5134.field_23719, 0.25) * speed);
        boolean jump = mob.field_5976 && mob.onGround;
        mob.method_18800(step.field_1352, jump ? 0.42 : mob.method_18798().field_1351, step.field_1350);
        mob.yaw = (float) Math.toDegrees(Math.atan2(to.field_1350, to.field_1352)) - 90f;
    }
}
