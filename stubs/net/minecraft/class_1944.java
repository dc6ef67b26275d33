// Stand-in for the host (Minecraft): light types, block (field_9282) and sky (field_9284).
package net.minecraft;

public enum class_1944 { field_9282, field_9284 }
