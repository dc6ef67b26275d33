// Stand-in for the host (Minecraft): a tracked data key.
package net.minecraft;

public final class class_2940<T> {
}
