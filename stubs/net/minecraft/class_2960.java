// Stand-in for the host (Minecraft): Identifier, a namespace and a path; loads its asset from the classpath.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public record class_2960(String namespace, String path) {
    private static final Map<class_2960, String> LOADED = new HashMap<>();

    /** The file at assets/<namespace>/<path>; a missing file is an error. */
    public String load() {
        return LOADED.computeIfAbsent(this, id -> {
            try (InputStream in = class_2960.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/" + path)) {
                if (in == null) throw new IllegalStateException("Missing resource " + id);
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException("Unreadable resource " + id, e);
            }
        });
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
