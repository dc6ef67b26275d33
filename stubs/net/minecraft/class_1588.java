// Stand-in for the host (Minecraft): a hostile mob: goals and target goals, navigation, look control, target, melee.
package net.minecraft;

public abstract class class_1588 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    public class_1408 field_6189;
    public int field_6194;
    private final class_1333 lookControl = new class_1333(this);
    private class_1309 target;
    private boolean attacking;

    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6189 = new class_1408(this, world);
        method_5959();
    }

    protected void method_5959() {}

    public static class_5132.class_5133 method_26918() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23721, 2)
                .method_26868(class_5134.field_23717, 16);
    }

    /** The host's own rule: a spot may have a monster when the world's light level there is 0. */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_1937 world, String spawnReason, class_2338 pos, class_5819 random) {
        // Minecraft also checks difficulty and compares sky light with a random value; this stub
        // tests block light only.
        return world.method_8314(class_1944.field_9282, pos) == 0;
    }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    public class_1408 method_5942() { return field_6189; }

    public class_1333 method_5988() { return lookControl; }

    public boolean method_6510() { return attacking; }

    public void method_19540(boolean attacking) { this.attacking = attacking; }

    public boolean method_6121(class_1297 target) {
        // Minecraft's also applies knockback and enchantment effects.
        return target instanceof class_1309 living && living.method_5643(new class_1282(this), (float) attribute(class_5134.field_23721, 2));
    }

    @Override
    protected void afterDeath() {
        world.log(this + " drops " + field_6194 + " XP");
        super.afterDeath();
    }

    @Override
    public void method_5773() {
        if (!method_29504()) {
            field_6185.tick();
            field_6201.tick();
            field_6189.tick();
        }
        super.method_5773();
    }
}
