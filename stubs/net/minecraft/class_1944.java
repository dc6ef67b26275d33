// Stand-in for the host (Minecraft): light types.
package net.minecraft;

public enum class_1944 { field_9282 }
