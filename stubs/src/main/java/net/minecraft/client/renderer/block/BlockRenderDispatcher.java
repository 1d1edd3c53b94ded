// Stand-in for the host's BlockRenderDispatcher: records the last single-block render, draws nothing.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final BlockModelShaper blockModelShaper;
    public BlockState lastState;
    public Matrix4f lastPose;

    public BlockRenderDispatcher(BlockModelShaper blockModelShaper) { this.blockModelShaper = blockModelShaper; }

    /**
     * Unlike the game's, this draws nothing: it only keeps the state and a copy of the pose.
     */
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        lastState = state;
        lastPose = new Matrix4f(poseStack.last().pose());
    }

    public BlockModelShaper getBlockModelShaper() { return blockModelShaper; }
}
