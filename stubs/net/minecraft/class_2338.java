// Stand-in for the host (Minecraft): BlockPos, a block's integer position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static class_2338 of(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10084() { return method_10069(0, 1, 0); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10093(class_2350 direction) { return method_10069(direction.dx, 0, direction.dz); }

    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }

    /**
     * Minecraft's BlockPos prints its coordinates with their names instead.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
