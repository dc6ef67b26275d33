// Stand-in for the host (Minecraft with Fabric Loader): the host program. It loads the mods named by fabric.mod.json on the
// classpath, starts the server with the player "Player", prints what the mods registered, then runs one input line at a time.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Unlike the game's server entry point, it drives everything from standard input: a line starting
 * with a slash goes to the command dispatcher, any other line is a host action such as ticking,
 * moving the player or hatching an egg, and a runtime error prints as one line while the loop goes
 * on.
 */
public final class Main {
    private static final List<String> MOD_IDS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        loadMods();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.addPlayer("Player");
        printSummary();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                run(server, player, line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** Runs every main entrypoint, then every client entrypoint, of each fabric.mod.json; once per program. */
    public static synchronized void loadMods() throws Exception {
        if (!MOD_IDS.isEmpty()) return;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mods.add(mod);
                MOD_IDS.add(mod.get("id").getAsString());
            }
        }
        for (String side : new String[] {"main", "client"}) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(side)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                    // Each entrypoint must be a plain class name with a no-argument constructor;
                    // Fabric Loader's object form and member references are not handled here.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
        // Only events in a loaded mod's namespace are checked, and only against that mod's own
        // sounds.json, whereas the game checks every registered event against all loaded resource
        // packs when resources load.
        for (class_2960 id : class_7923.field_41172.entries.keySet()) {
            if (MOD_IDS.contains(id.namespace())
                    && !JsonParser.parseString(new class_2960(id.namespace(), "sounds.json").load()).getAsJsonObject().has(id.path())) {
                System.out.println("warning: missing sound for event " + id);
            }
        }
    }

    static void printSummary() {
        for (Map.Entry<class_2960, class_1299<?>> e : class_7923.field_41177.entries.entrySet()) {
            System.out.println("entity type " + e.getKey() + " size " + e.getValue().dimensions.width() + " x " + e.getValue().dimensions.height());
        }
        for (Map.Entry<class_2960, class_1792> e : class_7923.field_41178.entries.entrySet()) {
            System.out.println("item " + e.getKey() + (e.getValue() instanceof class_1826 egg ? " spawns " + egg.type : ""));
        }
        List<class_2960> tab = new ArrayList<>();
        for (class_1792 item : ItemGroupEvents.build(class_7706.field_40205)) tab.add(class_7923.field_41178.idOf(item));
        System.out.println("creative tab " + class_7706.field_40205 + ": " + tab);
        for (class_3414 sound : class_7923.field_41172.entries.values()) System.out.println("sound event " + sound);
        FabricDefaultAttributeRegistry.DEFAULTS.forEach((type, values) -> System.out.println("default attributes " + type + ": " + values));
        for (BiomeModifications.Spawn s : BiomeModifications.SPAWNS) {
            System.out.println("biome spawn overworld " + s.group() + " " + s.type() + " weight " + s.weight() + " group " + s.min() + "-" + s.max());
        }
        class_1317.RESTRICTIONS.forEach((type, r) -> System.out.println("spawn restriction " + type + " " + r.location() + " " + r.heightmap()));
        EntityRendererRegistry.FACTORIES.forEach((type, f) -> System.out.println("renderer " + type));
        System.out.println("HUD listeners: " + HudRenderCallback.EVENT.size());
    }

    /** One input line: a command, or an action of the host. */
    public static void run(MinecraftServer server, class_3222 player, String line) {
        class_1937 world = server.world;
        if (line.startsWith("/")) {
            server.command(player, line.substring(1));
            return;
        }
        String[] a = line.split(" +");
        switch (a[0]) {
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.tick();
            }
            case "time" -> world.time = Long.parseLong(a[1]);
            case "light" -> {
                int light = Integer.parseInt(a[1]);
                if (light < 0 || light > 15) throw new IllegalArgumentException("light is 0-15");
                world.light = light;
            }
            case "tp" -> player.method_5808(d(a[1]), d(a[2]), d(a[3]), a.length > 5 ? (float) d(a[4]) : player.yaw, a.length > 5 ? (float) d(a[5]) : player.pitch);
            case "setblock" -> {
                class_2248 block = class_2246.BY_NAME.get(a[4]);
                if (block == null) throw new IllegalArgumentException("unknown block " + a[4]);
                world.method_8501(pos(a), block.method_9564());
            }
            case "use" -> UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos(a)));
            case "egg" -> {
                String[] id = a[1].split(":");
                if (!(class_7923.field_41178.entries.get(new class_2960(id[0], id[1])) instanceof class_1826 egg)) {
                    throw new IllegalArgumentException("not a spawn egg: " + a[1]);
                }
                class_1297 e = egg.type.method_5883(world);
                e.method_5808(d(a[2]), d(a[3]), d(a[4]), 0, 0);
                world.method_8649(e);
            }
            case "attack" -> {
                class_1309 closest = null;
                // The target is the nearest living non-player in a box grown by 6 blocks, not the
                // entity under the crosshair as in the game.
                for (class_1309 e : world.method_8390(class_1309.class, player.method_5829().method_1014(6), class_1309::method_5805)) {
                    if (!(e instanceof class_1657) && (closest == null || player.method_5858(e) < player.method_5858(closest))) closest = e;
                }
                if (closest == null) throw new IllegalArgumentException("no creature within 6 blocks");
                // Every hit deals a fixed 1 damage, whereas the game takes it from the player's
                // attack damage.
                closest.method_5643(new class_1282(player), 1f);
            }
            case "op" -> player.permissionLevel = Integer.parseInt(a[1]);
            case "gamemode" -> {
                if (!List.of("survival", "creative", "spectator").contains(a[1])) throw new IllegalArgumentException("unknown game mode " + a[1]);
                player.gameMode = a[1];
            }
            case "screen" -> {
                List<String> frame = class_310.method_1551().lastFrame;
                System.out.println(frame.isEmpty() ? "screen: nothing drawn" : "screen:");
                frame.forEach(l -> System.out.println("  " + l));
            }
            default -> throw new IllegalArgumentException("unknown line: " + line);
        }
    }

    private static double d(String s) { return Double.parseDouble(s); }

    private static class_2338 pos(String[] a) { return class_2338.of(d(a[1]), d(a[2]), d(a[3])); }
}
