// Stand-in for the host (Minecraft): the base entity: position, look, box, motion, data tracker, sounds.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId = 1;
    public final int id = nextId++;
    public final class_1299<?> type;
    protected class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    private class_243 velocity = class_243.ZERO;
    public boolean field_6037;
    public boolean field_5976;
    public boolean onGround;
    public boolean removed;
    private final UUID uuid = UUID.randomUUID();
    public final class_5819 field_5974 = new class_5819();
    public final class_2945 field_6011 = new class_2945();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    protected void method_5693() {}

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_2338 method_24515() { return class_2338.of(x, y, z); }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double eyeHeight() { return type.dimensions.height() * 0.85; }

    public class_243 method_33571() { return new class_243(x, y + eyeHeight(), z); }

    public float method_36454() { return yaw; }

    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    public class_238 method_5829() {
        double w = type.dimensions.width() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + type.dimensions.height(), z + w);
    }

    public double method_5858(class_1297 other) { return method_19538().method_1020(other.method_19538()).method_37268(); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_20620(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
        world.log(this + " teleports" + class_1937.at(x, y, z));
    }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }

    public boolean method_24828() { return onGround; }

    public UUID method_5667() { return uuid; }

    public class_3419 method_5634() { return class_3419.field_15251; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    public void method_31472() {
        removed = true;
        world.log(this + " is removed");
    }

    /**
     * This ignores pos and state and always plays STEP at volume 0.15, whereas Minecraft takes the
     * step sound, volume and pitch from the block's sound group and scales that volume by 0.15.
     */
    protected void method_5712(class_2338 pos, class_2680 state) {
        method_5783(class_3417.STEP, 0.15f, 1f);
    }

    /**
     * The body is empty here, while Minecraft's entity tick runs the base tick (fire, water,
     * portals and more), so a subclass that calls super gets none of that.
     */
    public void method_5773() {}

    @Override
    public String toString() { return type + "#" + id; }
}
