// Stand-in for the host (Minecraft): a player: game mode, chat, sleep; a dead player respawns at 0 64 0.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final String name;
    public String gameMode = "survival";

    public class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    @Override
    public double eyeHeight() { return 1.62; }

    public boolean method_7337() { return gameMode.equals("creative"); }

    public boolean method_7325() { return gameMode.equals("spectator"); }

    /**
     * overlay is ignored; Minecraft puts those above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        world.log("[chat " + name + "] " + message.getString());
    }

    /**
     * Only logs; Minecraft's also clears the sleeping position.
     */
    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {
        world.log(name + " wakes up");
    }

    @Override
    protected void afterDeath() {
        health = (float) attribute(class_5134.field_23716, 20);
        method_5808(0, 64, 0, yaw, pitch);
        world.log(name + " respawns" + class_1937.at(0, 64, 0));
    }

    @Override
    public String toString() { return name; }
}
