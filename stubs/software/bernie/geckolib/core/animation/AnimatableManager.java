// Stand-in for the host (GeckoLib): where an animatable registers its controllers.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableManager {
    public static final class ControllerRegistrar {
        public final List<AnimationController<?>> controllers = new ArrayList<>();

        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
