// Stand-in for the host (Minecraft): a status effect with its length in ticks and amplifier.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
    @Override
    public String toString() { return effect + " " + duration + " ticks amplifier " + amplifier; }
}
