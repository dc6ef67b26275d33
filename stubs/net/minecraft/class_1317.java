// Stand-in for the host (Minecraft): spawn restrictions, kept per entity type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1317 {
    public static final Map<class_1299<?>, Entry<?>> RESTRICTIONS = new LinkedHashMap<>();

    public record Entry<T extends class_1297>(class_1319 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {}

    public static <T extends class_1297> void method_20637(class_1299<T> type, class_1319 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {
        RESTRICTIONS.put(type, new Entry<>(location, heightmap, predicate));
    }

    /** Whether natural spawning may put this type at the spot; a type with no restriction may not spawn. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_1937 world, class_2338 pos, class_5819 random) {
        Entry<T> entry = (Entry<T>) RESTRICTIONS.get(type);
        return entry != null && entry.predicate().test(type, world, "natural", pos, random);
    }

    public enum class_1319 { field_6317 }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_1937 world, String spawnReason, class_2338 pos, class_5819 random);
    }
}
