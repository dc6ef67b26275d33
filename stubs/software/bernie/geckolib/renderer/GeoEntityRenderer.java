// Stand-in for the host (GeckoLib): loads the model's files and runs the controllers; draws nothing.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

/**
 * Writes one text line per entity instead of drawing the model, and throws when a controller
 * chooses an animation name absent from the model's animation file.
 */
public class GeoEntityRenderer<T extends class_1297 & GeoEntity> extends class_897<T> {
    private final GeoModel<T> model;
    private final Map<class_2960, Set<String>> animationNames = new HashMap<>();

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public void render(T entity, List<String> frame) {
        model.getModelResource(entity).load();
        model.getTextureResource(entity).load();
        Set<String> animations = animationNames.computeIfAbsent(model.getAnimationResource(entity),
                id -> JsonParser.parseString(id.load()).getAsJsonObject().getAsJsonObject("animations").keySet());
        StringBuilder line = new StringBuilder(entity + " texture " + model.getTextureResource(entity) + " shadow " + field_4673);
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().controllers()) {
            RawAnimation chosen = controller.process(entity.method_18798().horizontalLengthSquared() > 0.001);
            if (chosen != null && !animations.containsAll(chosen.names)) {
                throw new IllegalStateException(chosen + " is not in " + model.getAnimationResource(entity));
            }
            line.append(' ').append(controller.name).append('=').append(chosen == null ? "-" : chosen);
        }
        frame.add(line.toString());
    }
}
