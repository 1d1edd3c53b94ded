/*
 * Tests FetzisAsianDecoTextureSpriteCache against the client block atlas. An id of the form
 * namespace:name is looked up as namespace:block/name and the result is cached. Ids of any other
 * shape give the frame placeholder, and null gives null. When the atlas lacks the texture, the
 * first quad sprite of that block's model is used. If no block has the id, the placeholder is
 * returned and stays cached until clearCaches.
 */
package io.github.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.briravik.util.FetzisAsianDecoTextureSpriteCache;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TextureSpriteCacheTest {
    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    /**
     * Reads the block atlas directly; the cache's answers are compared to this by identity, not by
     * name.
     */
    private static TextureAtlasSprite atlas(String namespace, String path) {
        return Minecraft.getInstance().getTextureAtlas(TextureAtlas.LOCATION_BLOCKS).apply(ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    @Test
    void spritesAreLookedUpInTheBlockAtlasAndCached() {
        TextureAtlasSprite frame = atlas("fetzisasiandeco", "block/placeholder_frame");
        assertEquals("fetzisasiandeco:block/placeholder_frame", frame.contents().name().toString());
        // Asking twice returns the same instance, and both answers match the direct atlas lookup.
        assertSame(frame, FetzisAsianDecoTextureSpriteCache.getCachedTexture("fetzisasiandeco:placeholder_frame"));
        assertSame(frame, FetzisAsianDecoTextureSpriteCache.getCachedTexture("fetzisasiandeco:placeholder_frame"));
    }

    @Test
    void idsNotOfTheFormNamespaceColonNameGiveNullOrThePlaceholder() {
        // Null gives null rather than a placeholder sprite.
        assertNull(FetzisAsianDecoTextureSpriteCache.getCachedTexture(null));
        TextureAtlasSprite frame = FetzisAsianDecoTextureSpriteCache.getPlaceholderSprite();
        // An id with no colon, or with two colons, counts as malformed and gets the frame
        // placeholder; getFirstTextureFromBlock treats a bare name the same way.
        assertSame(frame, FetzisAsianDecoTextureSpriteCache.getCachedTexture("placeholder_solid"));
        assertSame(frame, FetzisAsianDecoTextureSpriteCache.getCachedTexture("a:b:c"));
        assertSame(frame, FetzisAsianDecoTextureSpriteCache.getFirstTextureFromBlock("stone"));
    }

    @Test
    void aTextureMissingFromTheAtlasFallsBackToTheBlocksModel() {
        // The expected sprite is the first quad of the stone model's down face, with the sprite
        // lookup going through the block model rather than the atlas.
        TextureAtlasSprite model = Minecraft.getInstance().getBlockRenderer().getBlockModelShaper()
                .getBlockModel(Blocks.STONE.defaultBlockState()).getQuads(Blocks.STONE.defaultBlockState(), Direction.DOWN, RandomSource.create()).get(0).getSprite();
        assertSame(model, FetzisAsianDecoTextureSpriteCache.getCachedTexture("minecraft:stone"));
        assertSame(model, FetzisAsianDecoTextureSpriteCache.getFirstTextureFromBlock("minecraft:stone"));
    }

    @Test
    void placeholdersAreTheTwoPlaceholderSpritesAndClearingLooksSpritesUpAgain() {
        assertSame(atlas("fetzisasiandeco", "block/placeholder_frame"), FetzisAsianDecoTextureSpriteCache.getPlaceholderSprite());
        assertSame(atlas("fetzisasiandeco", "block/placeholder_solid"), FetzisAsianDecoTextureSpriteCache.getPlaceholderSolidSprite());
        assertNotSame(FetzisAsianDecoTextureSpriteCache.getPlaceholderSprite(), FetzisAsianDecoTextureSpriteCache.getPlaceholderSolidSprite());

        // Without a block of that id the lookup ends in the placeholder, which stays cached.
        assertSame(FetzisAsianDecoTextureSpriteCache.getPlaceholderSprite(), FetzisAsianDecoTextureSpriteCache.getCachedTexture("test:late_block"));
        // Registering the block after the first lookup does not change the answer, because the
        // placeholder is already cached for that id.
        BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("test", "late_block"), new Block(BlockBehaviour.Properties.of()));
        assertSame(FetzisAsianDecoTextureSpriteCache.getPlaceholderSprite(), FetzisAsianDecoTextureSpriteCache.getCachedTexture("test:late_block"));
        FetzisAsianDecoTextureSpriteCache.clearCaches();
        // Once the caches are cleared the id is looked up again; the new block now resolves
        // through its model to the missing-texture sprite instead of the placeholder.
        assertEquals("minecraft:missingno", FetzisAsianDecoTextureSpriteCache.getCachedTexture("test:late_block").contents().name().toString());
    }
}
