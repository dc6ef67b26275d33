// Stand-in for the host (Minecraft): a sound event, named by its id.
package net.minecraft;

public record class_3414(class_2960 id) {
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }

    static class_3414 of(String path) {
        return new class_3414(new class_2960("minecraft", path));
    }

    @Override
    public String toString() { return id.toString(); }
}
