/*
 * Renders koi entities with the koi model, a uniform scale read from each entity, and a texture
 * chosen by the entity's variant. The constructor bakes the model from KOI_LAYER. Every texture
 * lives under the fetzisasiandeco namespace in textures/entity/fish/, so each variant needs a
 * matching png there.
 */
package io.github.briravik.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import io.github.briravik.entity.custom.KoiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class KoiRenderer  extends MobRenderer<KoiEntity, KoiModel<KoiEntity>>{
    /**
     * There is one constant per variant, built once when the class loads, so getTextureLocation
     * only returns existing instances.
     */
    private static final ResourceLocation WHITE_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/white_koi.png"
            );
    private static final ResourceLocation ORANGE_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/orange_koi.png"
            );
    private static final ResourceLocation AKA_MATSUBA_KOI_TEXTURE =
        ResourceLocation.fromNamespaceAndPath(
            "fetzisasiandeco",
            "textures/entity/fish/aka_matsuba_koi.png"
        );
    private static final ResourceLocation ASAGI_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/asagi_koi.png"
            );
    private static final ResourceLocation BEKKO_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/bekko_koi.png"
            );
    private static final ResourceLocation BENIGOI_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/benigoi_koi.png"
            );
    private static final ResourceLocation KARASUGOI_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/karasugoi_koi.png"
            );
    private static final ResourceLocation KIGOI_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/kigoi_koi.png"
            );
    private static final ResourceLocation KOHAKU_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/kohaku_koi.png"
            );
    private static final ResourceLocation PLATINUM_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/platinum_koi.png"
            );
    private static final ResourceLocation SHIRO_UTSURI_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/shiro_utsuri_koi.png"
            );
    private static final ResourceLocation TAISHO_SANSHOKU_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/taisho_sanshoku_koi.png"
            );
    private static final ResourceLocation TANCHO_KOI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/tancho_koi.png"
            );
    private static final ResourceLocation KIN_KI_UTSURI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "fetzisasiandeco",
                    "textures/entity/fish/kin_ki_utsuri_koi.png"
            );

    public KoiRenderer(EntityRendererProvider.Context context) {
        // 0.25F is the shadow radius. Baking needs a layer definition registered under KOI_LAYER,
        // and KoiModel.createBodyLayer produces one whose root holds the "koi" child the model
        // expects.
        super(context, new KoiModel<>(context.bakeLayer(ModModelLayers.KOI_LAYER)), 0.25F);
    }

    @Override
    protected void scale(KoiEntity fishLivingEntity, PoseStack poseStack, float partialTicks) {
        float scaleFactor = fishLivingEntity.getKoiSize();
        poseStack.scale(scaleFactor, scaleFactor, scaleFactor);
    }


    @Override
    public ResourceLocation getTextureLocation(KoiEntity koiEntity) {

        // A switch expression over the variant enum with no default must name every constant.
        // Adding a variant without a case here stops compilation, and a null variant throws
        // NullPointerException.
        return switch (koiEntity.getVariant()) {
            case WHITE_KOI -> WHITE_KOI_TEXTURE;
            case ORANGE_KOI -> ORANGE_KOI_TEXTURE;
            case AKA_MATSUBA_KOI -> AKA_MATSUBA_KOI_TEXTURE;
            case ASAGI_KOI  -> ASAGI_KOI_TEXTURE;
            case BEKKO_KOI -> BEKKO_KOI_TEXTURE;
            case BENIGOI_KOI -> BENIGOI_KOI_TEXTURE;
            case KARASUGOI_KOI -> KARASUGOI_KOI_TEXTURE;
            case KIGOI_KOI -> KIGOI_KOI_TEXTURE;
            case KOHAKU_KOI -> KOHAKU_KOI_TEXTURE;
            case PLATINUM_KOI -> PLATINUM_KOI_TEXTURE;
            case SHIRO_UTSURI_KOI -> SHIRO_UTSURI_KOI_TEXTURE;
            case TAISHO_SANSHOKU_KOI -> TAISHO_SANSHOKU_KOI_TEXTURE;
            case TANCHO_KOI -> TANCHO_KOI_TEXTURE;
            case KIN_KI_UTSURI -> KIN_KI_UTSURI_TEXTURE;
        };
    }
}
