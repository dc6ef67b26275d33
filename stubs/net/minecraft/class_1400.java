// Stand-in for the host (Minecraft): targets the closest player in follow range who is neither creative nor spectator, in sight when asked.
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1588 mob;
    private final boolean checkVisibility;
    private class_1657 found;

    /**
     * targetType is ignored, so only players are sought; Minecraft's goal also searches only on a
     * random share of ticks.
     */
    public class_1400(class_1588 mob, Class<T> targetType, boolean checkVisibility) {
        this.mob = mob;
        this.checkVisibility = checkVisibility;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        found = null;
        double best = Double.MAX_VALUE;
        double range = mob.attribute(class_5134.field_23717, 16);
        for (class_1657 p : mob.method_37908().players()) {
            double d = mob.method_5858(p);
            if (d < best && valid(p) && d <= range * range) {
                best = d;
                found = p;
            }
        }
        return found != null;
    }

    private boolean valid(class_1657 p) {
        return p.method_5805() && !p.method_7337() && !p.method_7325() && (!checkVisibility || mob.method_37908().clearLine(mob.method_33571(), p.method_33571()));
    }

    @Override
    public boolean method_6266() {
        class_1309 t = mob.method_5968();
        double range = mob.attribute(class_5134.field_23717, 16);
        return t instanceof class_1657 p && valid(p) && mob.method_5858(p) <= range * range;
    }

    @Override
    public void method_6269() { mob.method_5980(found); }

    @Override
    public void method_6270() { mob.method_5980(null); }
}
