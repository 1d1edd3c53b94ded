// Stand-in for the host's AnimationChannel: keyframes driving one property of a part.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {

    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f apply(Keyframe from, Keyframe to, float alpha);
    }

    /**
     * Only ROTATION exists here; the game also has POSITION and SCALE targets.
     */
    public static class Targets {
        public static final Target ROTATION = (part, value) -> {
            part.xRot += value.x();
            part.yRot += value.y();
            part.zRot += value.z();
        };
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (from, to, alpha) -> new Vector3f(from.target()).lerp(to.target(), alpha);
    }
}
