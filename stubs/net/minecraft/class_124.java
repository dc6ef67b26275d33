// Stand-in for the host (Minecraft): text formattings.
package net.minecraft;

public enum class_124 { field_1067 }
