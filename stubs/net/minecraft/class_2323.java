// Stand-in for the host (Minecraft): a block kind, a door.
package net.minecraft;

public class class_2323 extends class_2248 {
    public class_2323(String id) { super(id); }
}
