// Stand-in for the host (Minecraft): a block kind, one of two fragile kinds the monster breaks.
package net.minecraft;

public class class_2506 extends class_2248 {
    public class_2506(String id) { super(id); }
}
