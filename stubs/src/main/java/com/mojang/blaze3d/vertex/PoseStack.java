// Stand-in for the host's PoseStack: a stack of transform matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.addLast(new Matrix4f()); }
    public void pushPose() { poses.addLast(new Matrix4f(poses.getLast())); }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("popPose without pushPose");
        poses.removeLast();
    }

    public void translate(double x, double y, double z) { poses.getLast().translate((float) x, (float) y, (float) z); }
    public void mulPose(Quaternionf rotation) { poses.getLast().rotate(rotation); }
    public void scale(float x, float y, float z) { poses.getLast().scale(x, y, z); }
    public Pose last() { return new Pose(poses.getLast()); }
    /**
     * Holds only the position matrix; the host's Pose also carries a normal matrix.
     */
    public record Pose(Matrix4f pose) {}
}
