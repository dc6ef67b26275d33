// Stand-in for the host (Minecraft): a block, with its one default state.
package net.minecraft;

public class class_2248 {
    public final String id;
    private final class_2680 state = new class_2680(this);

    public class_2248(String id) { this.id = id; }

    public class_2680 method_9564() { return state; }
}
