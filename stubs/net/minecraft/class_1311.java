// Stand-in for the host (Minecraft): spawn groups.
package net.minecraft;

public enum class_1311 {
    field_6302;

    @Override
    public String toString() { return "MONSTER"; }
}
