// Stand-in for the host (GeckoLib): a list of animation names to play or loop.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public final List<String> names = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String name) {
        names.add(name);
        return this;
    }

    public RawAnimation thenPlay(String name) {
        names.add(name);
        return this;
    }

    @Override
    public String toString() { return String.join(",", names); }
}
