// Stand-in for the host's BlockModelShaper: a block's model, one quad per side with its block texture.
package net.minecraft.client.renderer.block;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper {
    private final TextureAtlas atlas;

    public BlockModelShaper(TextureAtlas atlas) { this.atlas = atlas; }

    /** Air is invisible: its model has no quads. */
    public BakedModel getBlockModel(BlockState state) {
        if (state.isAir()) return (forState, side, random) -> List.of();
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        TextureAtlasSprite sprite = atlas.getSprite(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
        return (forState, side, random) -> side == null ? List.of() : List.of(new BakedQuad(sprite));
    }
}
