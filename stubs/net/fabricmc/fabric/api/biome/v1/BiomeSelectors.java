// Stand-in for the host (Fabric API): which biomes a spawn entry is added to.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    public static Predicate<String> foundInOverworld() {
        return "overworld"::equals;
    }
}
