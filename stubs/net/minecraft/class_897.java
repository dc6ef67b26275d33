// Stand-in for the host (Minecraft): an entity renderer; it adds what it drew to the frame.
package net.minecraft;

import java.util.List;

public abstract class class_897<T extends class_1297> {
    protected float field_4673;

    public abstract void render(T entity, List<String> frame);
}
