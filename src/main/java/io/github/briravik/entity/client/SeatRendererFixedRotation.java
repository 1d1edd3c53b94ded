/*
 * Renders the fixed-rotation seat entity as nothing visible. It draws no model, returns no
 * texture, and overrides name-tag drawing with an empty body, so even named seats show no label.
 */
package io.github.briravik.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import io.github.briravik.entity.custom.SeatEntityFixedRotation;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SeatRendererFixedRotation extends EntityRenderer<SeatEntityFixedRotation> {

    public SeatRendererFixedRotation(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(SeatEntityFixedRotation fixedSeatEntity) {
        // No model is drawn here, so nothing in this class asks for a texture.
        return null;
    }

    @Override
    protected void renderNameTag(SeatEntityFixedRotation pEntity, Component pDisplayName, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight, float pPartialTicks) {
    }
}
