// Stand-in for the host (Minecraft): the client's player; in this one-player game it is the server's player too.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, String name) {
        super(world, name);
    }
}
