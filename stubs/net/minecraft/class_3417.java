// Stand-in for the host (Minecraft): the vanilla sound events the mod plays, named here by their fields.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14653 = class_3414.of("field_14653");
    public static final class_3414 field_14664 = class_3414.of("field_14664");
    public static final class_3414 field_14742 = class_3414.of("field_14742");
    public static final class_3414 field_14982 = class_3414.of("field_14982");
    public static final class_3414 field_15057 = class_3414.of("field_15057");
    public static final class_3414 field_15081 = class_3414.of("field_15081");
    public static final class_3414 field_15102 = class_3414.of("field_15102");
    static final class_3414 STEP = class_3414.of("step");
    static final class_3414 HURT = class_3414.of("hurt");
    static final class_3414 DEATH = class_3414.of("death");
}
