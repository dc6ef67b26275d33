// Stand-in for the host (Minecraft): a block kind, leaves.
package net.minecraft;

public class class_2397 extends class_2248 {
    public class_2397(String id) { super(id); }
}
