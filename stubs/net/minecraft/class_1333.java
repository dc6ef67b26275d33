// Stand-in for the host (Minecraft): look control: turns the mob toward an entity.
package net.minecraft;

public class class_1333 {
    private final class_1588 mob;

    class_1333(class_1588 mob) { this.mob = mob; }

    public void method_6226(class_1297 target, float maxYaw, float maxPitch) {
        class_243 to = target.method_33571().method_1020(mob.method_33571());
        mob.yaw = (float) Math.toDegrees(Math.atan2(to.field_1350, to.field_1352)) - 90f;
        mob.pitch = (float) -Math.toDegrees(Math.atan2(to.field_1351, Math.sqrt(to.horizontalLengthSquared())));
    }
}
