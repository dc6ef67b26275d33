// Stand-in for the host (Minecraft): the server world; particles print one line.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;

    public class_3218(MinecraftServer server) { this.server = server; }

    public int method_14199(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log("particles " + particle + " x" + count + at(x, y, z));
        return count;
    }
}
