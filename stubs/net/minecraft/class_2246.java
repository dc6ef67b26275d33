// Stand-in for the host (Minecraft): the blocks the mod and the host's setblock line use, by name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2246 {
    public static final Map<String, class_2248> BY_NAME = new LinkedHashMap<>();
    public static final class_2248 field_10124 = add(new class_2248("air"));
    public static final class_2248 STONE = add(new class_2248("stone"));
    public static final class_2248 field_10566 = add(new class_2248("dirt"));
    public static final class_2248 field_10033 = add(new class_2248("glass"));
    public static final class_2248 field_10285 = add(new class_2248("glass_pane"));
    public static final class_2248 OAK_LEAVES = add(new class_2397("oak_leaves"));
    public static final class_2248 OAK_DOOR = add(new class_2323("oak_door"));
    /**
     * Torches and lanterns are plain blocks in this stub and give no light, unlike Minecraft's.
     */
    public static final class_2248 field_10336 = add(new class_2248("torch"));
    public static final class_2248 field_10099 = add(new class_2248("wall_torch"));
    public static final class_2248 field_22092 = add(new class_2248("soul_torch"));
    public static final class_2248 field_22093 = add(new class_2248("soul_wall_torch"));
    public static final class_2248 field_16541 = add(new class_2248("lantern"));
    public static final class_2248 field_22110 = add(new class_2248("soul_lantern"));
    public static final class_2248 RED_BED = add(new class_2244("red_bed"));
    public static final class_2248 field_9987 = add(new class_2248("bedrock"));

    private static class_2248 add(class_2248 block) {
        BY_NAME.put(block.id, block);
        return block;
    }
}
