// Stand-in for the host (Minecraft): an entity type, its factory and size.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new, new class_4048(0f, 0f), "minecraft:lightning_bolt");
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, new class_4048(0.6f, 1.8f), "minecraft:player");
    private final class_4049<T> factory;
    public final class_4048 dimensions;
    private final String name;

    public class_1299(class_4049<T> factory, class_4048 dimensions, String name) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.name = name;
    }

    /**
     * PLAYER has a null factory, so this throws NullPointerException for it, whereas Minecraft's
     * player type yields null.
     */
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.idOf(this);
        return id != null ? id.toString() : name;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
