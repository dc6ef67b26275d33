// Stand-in for the host (Minecraft): a flat world (stone below y 64, air above unless set), one block light level, sky light 15 under open sky, time, entities; every event prints one line.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public int light = 15;
    public long time;

    public static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    public static String at(double x, double y, double z) {
        return " at " + num(x) + " " + num(y) + " " + num(z);
    }

    public void log(String line) {
        System.out.println(line);
    }

    public boolean method_8608() { return false; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        return (pos.y() < 64 ? class_2246.STONE : class_2246.field_10124).method_9564();
    }

    /**
     * Always true here; Minecraft returns false when the block already had that state.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        log("block " + pos + " is now " + state);
        return true;
    }

    /**
     * drop is ignored; Minecraft drops the block's items when it is true.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 old = method_8320(pos);
        if (old.method_26215()) return false;
        blocks.put(pos, class_2246.field_10124.method_9564());
        log("block " + pos + " " + old + " breaks");
        return true;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        log("sound " + sound + at(x, y, z) + " volume " + num(volume) + " pitch " + num(pitch));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.removed && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public List<class_1657> players() {
        return method_8390(class_1657.class, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), p -> true);
    }

    /** The closest player within the distance who is not a spectator. */
    public class_1657 method_18460(class_1297 from, double distance) {
        class_1657 best = null;
        for (class_1657 p : players()) {
            double d = from.method_5858(p);
            // A negative distance is squared here; in Minecraft it means no limit.
            if (!p.method_7325() && d <= distance * distance && (best == null || d < from.method_5858(best))) best = p;
        }
        return best;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        log("spawn " + entity + at(entity.x, entity.y, entity.z) + (entity instanceof class_1538 l && l.cosmetic ? " (cosmetic)" : ""));
        return true;
    }

    public boolean method_23886() {
        long day = time % 24000;
        return day >= 13000 && day < 23000;
    }

    public long method_8510() { return time; }

    public int method_8314(class_1944 type, class_2338 pos) {
        // Sky light is only 15 or 0 here, with none of Minecraft's spreading or fall-off.
        if (type == class_1944.field_9284) return method_8311(pos) ? 15 : 0;
        return light;
    }

    /** The sky is visible where no block above is other than air. */
    public boolean method_8311(class_2338 pos) {
        for (int y = pos.y() + 1; y < 320; y++) {
            if (!method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) return false;
        }
        return true;
    }

    /** No block other than air on the straight line between two points. */
    public boolean clearLine(class_243 from, class_243 to) {
        class_243 step = to.method_1020(from);
        int n = (int) Math.ceil(Math.sqrt(step.method_37268()) * 4);
        for (int i = 1; i < n; i++) {
            class_243 p = from.method_1019(step.method_1021((double) i / n));
            if (!method_8320(class_2338.of(p.field_1352, p.field_1351, p.field_1350)).method_26215()) return false;
        }
        return true;
    }
}
