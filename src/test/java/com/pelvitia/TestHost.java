package com.pelvitia;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/** The host program as a test drives it: the mod loaded through fabric.mod.json, a new server and player, typed lines. */
public class TestHost {
    public final MinecraftServer server;
    public final class_3222 player;

    public TestHost() {
        try {
            Main.loadMods();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server = new MinecraftServer();
        player = server.addPlayer("Player");
    }

    /** Runs the lines as the host program does and returns what they printed. */
    public String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) Main.run(server, player, line);
        } finally {
            System.setOut(out);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }
}
