// Stand-in for the host (GeckoLib): runs its predicate each frame and keeps the animation it chose.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoEntity> {
    private final T animatable;
    public final String name;
    private final AnimationStateHandler<T> predicate;
    /** Null while the predicate answers STOP. */
    public RawAnimation current;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.predicate = predicate;
    }

    public RawAnimation process(boolean moving) {
        AnimationState<T> state = new AnimationState<>(animatable, moving);
        current = predicate.handle(state) == PlayState.STOP ? null : state.animation;
        return current;
    }

    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
