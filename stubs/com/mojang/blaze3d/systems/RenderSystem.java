// Stand-in for the host (Blaze3d): keeps the shader colour that draws take their alpha from; no GPU.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float alpha = 1f;

    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void depthMask(boolean mask) {}

    public static void disableBlend() {}

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        RenderSystem.alpha = alpha;
    }

    public static float shaderAlpha() { return alpha; }
}
