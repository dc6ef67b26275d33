// Stand-in for the host (Minecraft): block particles of one block state.
package net.minecraft;

public class class_2388 extends class_2398 {
    public class_2388(class_2398 type, class_2680 state) {
        super(type + "(" + state + ")");
    }
}
