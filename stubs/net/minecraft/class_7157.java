// Stand-in for the host (Minecraft): registry access handed to command listeners; nothing here reads it.
package net.minecraft;

public class class_7157 {
}
