// Stand-in for the host (Minecraft): swim goal: no water in this world, so it never starts.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1588 mob) {}

    @Override
    public boolean method_6264() { return false; }
}
