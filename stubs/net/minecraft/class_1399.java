// Stand-in for the host (Minecraft): revenge goal: targets the mob's last attacker.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1588 mob;

    public class_1399(class_1588 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    /**
     * Just returns this; Minecraft's makes nearby same-type mobs join in.
     */
    public class_1399 method_6318() { return this; }

    @Override
    public boolean method_6264() {
        return mob.attacker != null && mob.attacker.method_5805() && mob.method_5968() != mob.attacker;
    }

    @Override
    public boolean method_6266() { return mob.method_5968() != null && mob.method_5968().method_5805(); }

    @Override
    public void method_6269() { mob.method_5980(mob.attacker); }
}
