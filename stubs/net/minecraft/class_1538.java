// Stand-in for the host (Minecraft): a lightning bolt; it leaves the world after a tick and harms nothing here.
package net.minecraft;

public class class_1538 extends class_1297 {
    public boolean cosmetic;

    public class_1538(class_1299<class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_24203(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
    }

    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }

    @Override
    public void method_5773() { method_31472(); }
}
