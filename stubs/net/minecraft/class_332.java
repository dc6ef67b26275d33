// Stand-in for the host (Minecraft): a HUD draw context: loads each texture and keeps each draw with the shader colour's alpha.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.List;

public class class_332 {
    private final List<String> frame;

    public class_332(List<String> frame) { this.frame = frame; }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        texture.load();
        frame.add("hud " + texture + " " + width + "x" + height + " alpha " + String.format(java.util.Locale.ROOT, "%.3f", RenderSystem.shaderAlpha()));
    }
}
