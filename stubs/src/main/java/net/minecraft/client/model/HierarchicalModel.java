// Stand-in for the host's HierarchicalModel: a part tree with keyframe animation.
package net.minecraft.client.model;

import java.util.Optional;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

/**
 * Leaves renderToBuffer abstract, while the game's HierarchicalModel implements it by rendering
 * root().
 */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart root();

    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        return root().getAllParts().filter(part -> part.hasChild(name)).findFirst().map(part -> part.getChild(name));
    }

    protected void animate(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        if (!state.isStarted()) return;
        float length = definition.lengthInSeconds();
        float time = Math.max(0.0F, state.elapsedSeconds(ageInTicks, speed));
        time = definition.looping() && length > 0.0F ? time % length : Math.min(time, length);
        float at = time;
        definition.boneAnimations().forEach((bone, channels) -> getAnyDescendantWithName(bone)
                .ifPresent(part -> channels.forEach(channel -> apply(part, channel, at))));
    }

    private static void apply(ModelPart part, AnimationChannel channel, float time) {
        Keyframe[] keyframes = channel.keyframes();
        if (keyframes.length == 0) return;
        int current = 0;
        while (current + 1 < keyframes.length && keyframes[current + 1].timestamp() <= time) current++;
        Keyframe from = keyframes[current];
        Keyframe to = keyframes[Math.min(current + 1, keyframes.length - 1)];
        float span = to.timestamp() - from.timestamp();
        float alpha = span > 0.0F ? Math.min(1.0F, Math.max(0.0F, (time - from.timestamp()) / span)) : 0.0F;
        channel.target().apply(part, to.interpolation().apply(from, to, alpha));
    }
}
