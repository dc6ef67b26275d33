// Stand-in for the host (Minecraft): a block kind, a bed.
package net.minecraft;

public class class_2244 extends class_2248 {
    public class_2244(String id) { super(id); }
}
