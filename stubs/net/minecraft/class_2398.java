// Stand-in for the host (Minecraft): particle types, named here by their fields.
package net.minecraft;

public class class_2398 {
    public static final class_2398 field_11217 = new class_2398("minecraft:field_11217");
    public static final class_2398 field_11231 = new class_2398("minecraft:field_11231");
    public static final class_2398 field_11233 = new class_2398("minecraft:field_11233");
    public static final class_2398 field_11251 = new class_2398("minecraft:field_11251");
    public static final class_2398 field_17430 = new class_2398("minecraft:field_17430");
    public static final class_2398 field_22248 = new class_2398("minecraft:field_22248");
    private final String name;

    /**
     * Minecraft's particle types take no name; here the label only feeds toString.
     */
    class_2398(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
