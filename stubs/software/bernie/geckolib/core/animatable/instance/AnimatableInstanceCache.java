// Stand-in for the host (GeckoLib): the controllers of one animatable, registered on first use.
package software.bernie.geckolib.core.animatable.instance;

import java.util.List;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * Holds a single controller list, registered the first time controllers is asked for.
 */
public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private AnimatableManager.ControllerRegistrar registrar;

    public AnimatableInstanceCache(GeoEntity animatable) {
        this.animatable = animatable;
    }

    public List<AnimationController<?>> controllers() {
        if (registrar == null) {
            registrar = new AnimatableManager.ControllerRegistrar();
            animatable.registerControllers(registrar);
        }
        return registrar.controllers;
    }
}
