// Stand-in for the host (Fabric API): HUD listeners, run every frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(ls -> (c, d) -> ls.forEach(l -> l.onHudRender(c, d)));

    void onHudRender(class_332 drawContext, float tickDelta);
}
