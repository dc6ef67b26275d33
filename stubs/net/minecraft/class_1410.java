// Stand-in for the host (Minecraft): wall-climbing navigation; the climbing itself is the mob's motion.
package net.minecraft;

public class class_1410 extends class_1408 {
    public class_1410(class_1588 mob, class_1937 world) {
        super(mob, world);
    }
}
