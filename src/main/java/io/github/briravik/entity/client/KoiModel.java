/*
 * Defines the koi's part tree and texture layout, and drives its keyframe animations.
 * createBodyLayer builds the mesh as a layer definition. The constructor receives the baked root
 * and keeps its "koi" child, which root() and renderToBuffer both use. Each frame, setupAnim
 * resets every part and then applies the swim and flop animations from the entity's animation
 * states.
 */
package io.github.briravik.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import io.github.briravik.entity.animations.ModAnimationsDefinitions;
import io.github.briravik.entity.custom.KoiEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class KoiModel <T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Top of the tree: every other part hangs under it, so reset, animation lookup and drawing all
	 * start here.
	 */
	private final ModelPart koi;

	public KoiModel(ModelPart root) {
		// The baked layer must contain a child named "koi", which createBodyLayer provides.
		this.koi = root.getChild("koi");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// In entity model space y 24 is the ground line, so the boxes below with negative y rise
		// above it.
		PartDefinition koi = partdefinition.addOrReplaceChild("koi", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		PartDefinition body = koi.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The main box is 4 by 5 by 9. The other boxes are 0.001 wide, making flat vertical planes
		// on the centre line above and below the body that show only their texture.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -6.0F, -5.0F, 4.0F, 5.0F, 9.0F, new CubeDeformation(0.0F))
				.texOffs(0, 4).addBox(-0.001F, -7.0F, 1.0F, 0.001F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-0.001F, -8.0F, -3.0F, 0.001F, 2.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(17, 0).addBox(-0.001F, -7.0F, -4.0F, 0.001F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(17, 5).addBox(-0.001F, -2.0F, 1.0F, 0.001F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The head's pivot sits at the front of the torso, whose box runs from z -5 to 4. The
		// head's box coordinates are relative to that pivot.
		PartDefinition head = torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 14).addBox(-1.0F, -3.304F, -3.1409F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.696F, -4.8591F));

		// cube_r1 and cube_r2 mirror each other across x. Both pitch 0.4363 rad, about 25°, and
		// they roll in opposite directions by 0.0436 rad, about 2.5°.
		head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(16, 13).addBox(-0.051F, -1.5F, -0.5F, 0.001F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.1F, 0.946F, -1.6409F, 0.4363F, 0.0F, -0.0436F));

		head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(14, 13).addBox(0.099F, -1.5F, -0.5F, 0.001F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.15F, 0.946F, -1.6409F, 0.4363F, 0.0F, 0.0436F));

		// Built from 0.01-thick boxes lying flat and rolled -0.393 rad, about 22.5°. leftfin
		// mirrors it with +0.3938.
		torso.addOrReplaceChild("rightfin", CubeListBuilder.create().texOffs(3, 6).addBox(-1.1667F, -0.0005F, 0.3333F, 2.0F, 0.01F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 8).addBox(-1.1667F, -0.0005F, -0.6667F, 1.0F, 0.01F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-0.1667F, -0.0005F, -1.6667F, 2.0F, 0.01F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.3744F, -1.0617F, -2.3517F, -0.0167F, 0.0F, -0.393F));

		// An empty group whose pivot at x -1 carries cube_r3. leftfin_bottom mirrors it at x +1,
		// and their children roll ±0.1745 rad, about 10°.
		PartDefinition rightfin_bottom = torso.addOrReplaceChild("rightfin_bottom", CubeListBuilder.create(), PartPose.offset(-1.0F, -1.0F, -0.75F));

		rightfin_bottom.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(17, 3).addBox(-0.001F, 0.0F, -1.25F, 0.001F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(17, 5).addBox(-0.001F, 1.0F, -0.25F, 0.001F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		torso.addOrReplaceChild("leftfin", CubeListBuilder.create().texOffs(0, 7).addBox(-0.8333F, -0.0005F, 0.3333F, 2.0F, 0.01F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(2, 8).addBox(0.1667F, -0.0005F, -0.6667F, 1.0F, 0.01F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 2).addBox(-1.8333F, -0.0005F, -1.6667F, 2.0F, 0.01F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.6092F, -0.9448F, -2.3645F, -0.0168F, 0.0F, 0.3938F));

		PartDefinition leftfin_bottom = torso.addOrReplaceChild("leftfin_bottom", CubeListBuilder.create(), PartPose.offset(1.0F, -1.0F, -0.75F));

		leftfin_bottom.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(17, 3).addBox(-0.001F, 0.0F, -1.25F, 0.001F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(17, 5).addBox(-0.001F, 1.0F, -0.25F, 0.001F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		// The pivot at y -3, z 4 lies at the rear face of the torso box, so rotating this part
		// swings the tail from there.
		PartDefinition tailfin = torso.addOrReplaceChild("tailfin", CubeListBuilder.create().texOffs(7, 13).addBox(-0.001F, -2.0F, 0.0F, 0.001F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(12, 13).addBox(-0.001F, -3.0F, 1.0F, 0.001F, 5.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(10, 13).addBox(-0.001F, -4.0F, 2.0F, 0.001F, 7.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 13).addBox(-0.001F, -4.0F, 3.0F, 0.001F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(7, 7).addBox(-0.001F, -3.0F, 4.0F, 0.001F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-0.001F, 0.0F, 3.0F, 0.001F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(5, 7).addBox(-0.001F, 1.0F, 4.0F, 0.001F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F, 4.0F));

		// The offset (0, 3, -4) cancels the tailfin's (0, -3, 4). This puts the empty part back at
		// the torso origin while it still follows the tailfin's rotation.
		tailfin.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 3.0F, -4.0F));

		// The texture is 32 by 32; every texOffs value above indexes into it.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The reset must come first, because animate adds keyframe values onto the current pose.
		// Without it, each frame's offsets would pile up.
		this.root().getAllParts().forEach(ModelPart::resetPose);
		// The cast requires the entity to be a KoiEntity. The flop animation plays at half speed,
		// and its values add to the swim ones when both states are running.
		this.animate(((KoiEntity)entity).swimmingAnimationState, ModAnimationsDefinitions.KOI_SWIM, ageInTicks, 1f);
		this.animate(((KoiEntity)entity).flopAnimationState, ModAnimationsDefinitions.KOI_FLOP, ageInTicks, 0.5f);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		koi.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

	/**
	 * Returning koi makes getAllParts and the animation's part lookup by name cover exactly this
	 * tree.
	 */
	@Override
	public ModelPart root() {
		return koi;
	}
}
