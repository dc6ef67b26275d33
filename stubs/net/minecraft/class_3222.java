// Stand-in for the host (Minecraft): the server's player, with its permission level.
package net.minecraft;

public class class_3222 extends class_746 {
    public int permissionLevel = 4;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() { return (class_3218) world; }
}
