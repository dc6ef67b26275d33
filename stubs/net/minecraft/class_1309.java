// Stand-in for the host (Minecraft): a living entity: attributes, health, damage and death, effects, motion.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public final Map<String, Double> attributes = new HashMap<>(FabricDefaultAttributeRegistry.DEFAULTS.getOrDefault(type, Map.of()));
    public float health = (float) attribute(class_5134.field_23716, 20);
    public final Map<String, class_1293> effects = new HashMap<>();
    public class_1309 attacker;
    private int deathTicks;
    private double walked;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public double attribute(String name, double fallback) { return attributes.getOrDefault(name, fallback); }

    public boolean method_5805() { return !removed && health > 0; }

    public boolean method_29504() { return health <= 0; }

    public class_5819 method_6051() { return field_5974; }

    public boolean method_6092(class_1293 effect) {
        // This replaces any effect of the same kind outright, whereas Minecraft may refuse an
        // effect and merges a new one with the one already present, keeping the stronger or
        // longer.
        effects.put(effect.effect(), effect);
        world.log(this + " gets " + effect);
        return true;
    }

    public void method_6104(class_1268 hand) {}

    protected class_3414 method_5994() { return null; }

    protected class_3414 method_6011(class_1282 source) { return class_3417.HURT; }

    protected class_3414 method_6002() { return class_3417.DEATH; }

    public class_1310 method_6046() { return class_1310.DEFAULT; }

    public boolean method_6101() { return false; }

    /** Health falls and the attacker is remembered; at 0 the entity dies. */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        // Every call takes off the full amount, whereas Minecraft first reduces damage by armor
        // and skips or cuts a hit that lands during the invulnerability ticks after damage.
        health = Math.max(0, health - amount);
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        world.log(this + " takes " + class_1937.num(amount) + " damage, health " + class_1937.num(health));
        method_5783(method_29504() ? method_6002() : method_6011(source), 1f, 1f);
        return true;
    }

    /** Twenty ticks after death the body leaves the world. */
    protected void afterDeath() {
        method_31472();
    }

    @Override
    public void method_5773() {
        if (method_29504()) {
            if (++deathTicks >= 20) {
                deathTicks = 0;
                afterDeath();
            }
            return;
        }
        class_3414 ambient = method_5994();
        if (ambient != null && field_5974.nextInt(80) == 0) method_5783(ambient, 1f, 1f);
        move();
    }

    /** Velocity moves the entity, gravity pulls it, blocks stop it; a climber against a wall rises. */
    private void move() {
        class_243 v = method_18798();
        double vx = v.field_1352;
        double vy = v.field_1351 - 0.08;
        double vz = v.field_1350;
        double h = type.dimensions.height();
        field_5976 = solid(x + vx, y, z + vz) || solid(x + vx, y + Math.min(h, 1), z + vz);
        if (field_5976) {
            if (method_6101()) vy = 0.2;
            vx = 0;
            vz = 0;
        }
        double ny = y + vy;
        onGround = vy < 0 && solid(x, ny, z);
        if (onGround || (vy > 0 && solid(x, ny + h, z))) {
            ny = onGround ? Math.floor(ny) + 1 : y;
            vy = 0;
        }
        int before = (int) walked;
        walked += Math.sqrt(vx * vx + vz * vz);
        x += vx;
        y = ny;
        z += vz;
        double friction = onGround ? 0.5 : 0.91;
        method_18800(vx * friction, vy * 0.98, vz * friction);
        if (onGround && (int) walked != before) {
            class_2338 below = method_24515().method_10074();
            method_5712(below, world.method_8320(below));
        }
    }

    private boolean solid(double x, double y, double z) {
        return !world.method_8320(class_2338.of(x, y, z)).method_26215();
    }
}
