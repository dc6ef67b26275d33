// Stand-in for the host (Minecraft): the integrated server: one world, its players, the tick and natural spawning.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7157;

/**
 * World time, entity updates, natural spawning and the client frame advance only when tick is
 * called, unlike the game, whose server ticks on its own twenty times a second.
 */
public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_5819 random = new class_5819();
    private int ticks;

    /** Starting the server runs the command listeners once with its dispatcher. */
    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25421);
    }

    /** A survival player at 0 64 0, who is the client's player too. */
    public class_3222 addPlayer(String name) {
        class_3222 player = new class_3222(world, name);
        player.method_5808(0, 64, 0, 0, 0);
        world.entities.add(player);
        class_310.method_1551().field_1724 = player;
        class_310.method_1551().field_1687 = world;
        return player;
    }

    public int method_3780() { return ticks; }

    public MinecraftServer method_3760() { return this; }

    public List<class_3222> method_14571() {
        List<class_3222> players = new ArrayList<>();
        for (class_1657 p : world.players()) players.add((class_3222) p);
        return players;
    }

    /** The player types a command; its error prints as one line. */
    public void command(class_3222 player, String command) {
        try {
            dispatcher.execute(command, new class_2168(player));
        } catch (CommandSyntaxException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    public void tick() {
        ticks++;
        world.time++;
        for (class_1297 e : new ArrayList<>(world.entities)) {
            if (!e.removed) e.method_5773();
        }
        world.entities.removeIf(e -> e.removed);
        // Natural spawning runs only every 20th tick and with no mob cap, whereas the game tries
        // monster spawning each tick within per-group caps.
        if (ticks % 20 == 0) spawnNaturally();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        class_310.method_1551().render();
    }

    /** For each player, one monster entry picked by weight is tried 24–48 blocks away at the player's feet height. */
    private void spawnNaturally() {
        List<BiomeModifications.Spawn> entries = new ArrayList<>();
        int total = 0;
        for (BiomeModifications.Spawn s : BiomeModifications.SPAWNS) {
            if (s.group() == class_1311.field_6302 && s.biomes().test("overworld")) {
                entries.add(s);
                total += s.weight();
            }
        }
        if (total == 0) return;
        for (class_1657 player : world.players()) {
            int roll = random.nextInt(total);
            BiomeModifications.Spawn picked = null;
            for (BiomeModifications.Spawn s : entries) {
                picked = s;
                if ((roll -= s.weight()) < 0) break;
            }
            double angle = random.nextDouble() * Math.PI * 2;
            double distance = 24 + random.nextDouble() * 24;
            class_2338 pos = class_2338.of(player.x + Math.cos(angle) * distance, player.y, player.z + Math.sin(angle) * distance);
            if (!class_1317.canSpawn(picked.type(), world, pos, random)) continue;
            int count = picked.min() + random.nextInt(picked.max() - picked.min() + 1);
            for (int i = 0; i < count; i++) {
                class_1297 e = picked.type().method_5883(world);
                e.method_5808(pos.x() + 0.5, pos.y(), pos.z() + 0.5, random.nextFloat() * 360, 0);
                world.method_8649(e);
            }
        }
    }
}
