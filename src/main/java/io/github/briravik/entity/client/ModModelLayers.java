/*
 * Names the model layer, namespace fetzisasiandeco with layer "main", from which KoiRenderer bakes
 * the koi model.
 */
package io.github.briravik.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation KOI_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "koi_layer"), "main");
}
