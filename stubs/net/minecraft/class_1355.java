// Stand-in for the host (Minecraft): a goal selector: goals by priority, sharing controls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> entries = new ArrayList<>();

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void method_6277(int priority, class_1352 goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    /**
     * Running goals that should not continue stop; a goal starts unless a running goal of the same or a lower
     * number holds one of its controls, and starting it stops running goals of higher numbers that hold them;
     * then the running goals tick.
     */
    public void tick() {
        for (Entry e : entries) {
            if (e.running && !e.goal.method_6266()) stop(e);
        }
        for (Entry e : entries) {
            if (e.running || blocked(e) || !e.goal.method_6264()) continue;
            for (Entry other : entries) {
                if (other.running && other.priority > e.priority && e.goal.sharesControls(other.goal)) stop(other);
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : entries) {
            if (e.running) e.goal.method_6268();
        }
    }

    private boolean blocked(Entry e) {
        for (Entry other : entries) {
            if (other.running && other.priority <= e.priority && e.goal.sharesControls(other.goal)) return true;
        }
        return false;
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.method_6270();
    }
}
