/*
 * Draws the gong block entity by rendering the gong's default block model through a pose that
 * turns it to match the block state and, while ringing, swings it. All transforms sit between one
 * push and one pop, so none of them carries into later renders.
 */
package io.github.briravik.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.briravik.blocks.Gong;
import io.github.briravik.entity.custom.GongBlockEntity;
import io.github.briravik.init.blockInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BellAttachType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GongBlockRenderer implements BlockEntityRenderer<GongBlockEntity> {

    public GongBlockRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(GongBlockEntity gongBlockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.pushPose();

        BlockState blockState = gongBlockEntity.getBlockState();
        Direction facing = blockState.getValue(Gong.FACING);
        BellAttachType attachment = blockState.getValue(Gong.ATTACHMENT);

        // Wall-attached gongs turn 90° when facing north or south, other gongs when facing east or
        // west; UP and DOWN give 0.
        float rotationDegrees = 0.0F;
        if (attachment == BellAttachType.SINGLE_WALL || attachment == BellAttachType.DOUBLE_WALL) {
            rotationDegrees = switch (facing) {
                case NORTH, SOUTH -> 90.0F;
                case EAST, WEST -> 0.0F;
                default -> 0.0F;
            };
        } else {
            rotationDegrees = switch (facing) {
                case NORTH, SOUTH -> 0.0F;
                case EAST, WEST -> 90.0F;
                default -> 0.0F;
            };
        }

        // Translating to the centre and back makes the turn pivot on the block's middle, not on
        // its corner.
        poseStack.translate(0.5, 0.5, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(rotationDegrees));
        poseStack.translate(-0.5, -0.5, -0.5);

        // Moves the pivot up to 0.95 so the swing hangs from near the top; the translate after the
        // if undoes it.
        poseStack.translate(0.5, 0.95, 0.5);

        if (gongBlockEntity.isRinging()) {

            // swing decays linearly over 100 ticks
            float progress = (gongBlockEntity.getRingingTicks() + partialTicks) / GongBlockEntity.ANIMATION_DURATION;
            float frequency = 5;

            // This gives five sine cycles as progress runs from 0 to 1, with the peak angle
            // shrinking from 25°. At progress 0.05 it is sin(π/2) × 25 × 0.95 = 23.75°.
            float oscillation = (float) Math.sin(progress * Math.PI * 2.0 * frequency) * (25.0F * (1.0F - progress));

            Axis rotationAxis = getRotationAxis(gongBlockEntity.getRingDirection());
            poseStack.mulPose(rotationAxis.rotationDegrees(oscillation));
        }
        poseStack.translate(-0.5, -0.95, -0.5);

        Minecraft.getInstance().getBlockRenderer().renderSingleBlock(
                blockInit.GONG.get().defaultBlockState(),
                poseStack,
                bufferSource,
                packedLight,
                packedOverlay
        );
        poseStack.popPose();
    }



    /**
     * Covers all six directions, so it needs no default. The axis is applied after the Y turn, so
     * X here is the gong's turned axis.
     */
    private Axis getRotationAxis(Direction direction) {
        return switch (direction) {
            case NORTH, WEST, UP -> Axis.XN;
            case SOUTH, EAST, DOWN -> Axis.XP;
        };
    }
}
