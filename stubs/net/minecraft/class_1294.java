// Stand-in for the host (Minecraft): the status effects the mod gives.
package net.minecraft;

public final class class_1294 {
    public static final String field_5909 = "slowness";
    public static final String field_38092 = "darkness";
    public static final String field_5919 = "blindness";
    public static final String field_5916 = "nausea";
    public static final String field_5911 = "weakness";
}
