// Stand-in for the host (Minecraft): action results.
package net.minecraft;

public enum class_1269 { field_5811 }
