// Stand-in for the host (Minecraft): attribute values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Attributes here are plain name strings.
 */
public final class class_5132 {
    public static final class class_5133 {
        public final Map<String, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }
    }
}
