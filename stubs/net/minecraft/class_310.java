// Stand-in for the host (Minecraft): the client: one frame per server tick runs the HUD listeners and draws each creature.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Renderers are built per entity type on first draw, not when resources load as in the game.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_1937 field_1687;
    public final Options field_1690 = new Options();
    private final Window window = new Window();
    private final Map<class_1299<?>, class_897<class_1297>> renderers = new HashMap<>();
    public List<String> lastFrame = List.of();

    public static class_310 method_1551() { return INSTANCE; }

    public Window method_22683() { return window; }

    @SuppressWarnings("unchecked")
    public void render() {
        List<String> frame = new ArrayList<>();
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(frame), 0f);
        if (field_1687 != null) {
            for (class_1297 e : field_1687.entities) {
                class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(e.type);
                if (factory != null) renderers.computeIfAbsent(e.type, t -> (class_897<class_1297>) factory.create(new class_5617.class_5618())).render(e, frame);
            }
        }
        lastFrame = frame;
    }

    public static class Options {
        public boolean field_1842;
    }

    /**
     * Fixed at 854 by 480, unlike the game's resizable window.
     */
    public static class Window {
        public int method_4486() { return 854; }

        public int method_4502() { return 480; }
    }
}
