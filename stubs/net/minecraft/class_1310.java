// Stand-in for the host (Minecraft): entity groups.
package net.minecraft;

public enum class_1310 { DEFAULT, field_6289 }
