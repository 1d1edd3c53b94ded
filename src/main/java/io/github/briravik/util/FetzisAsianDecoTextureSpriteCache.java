/*
 * Resolves block-atlas sprites on the client from "namespace:name" strings, with two caches in
 * front of the atlas. getCachedTexture checks a time-stamped map and, on a miss, looks up
 * "block/<name>" in the block atlas. If that yields the missing texture, it treats the same id as
 * a block id and takes a sprite from that block's baked model, which has its own access-ordered
 * map capped at 256 entries. Malformed ids and exceptions fall back to a placeholder sprite.
 * Lookups prune the timed map at most every 30 seconds, and clearCaches empties both maps.
 */
package io.github.briravik.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Client-side texture sprite cache.
 * Uses ConcurrentHashMap, expiry and size limits to keep the caches bounded.
 */
public class FetzisAsianDecoTextureSpriteCache {

    /**
     * Entries older than five minutes are reloaded on their next lookup and dropped at the next
     * cleanup.
     */
    private static final long CACHE_EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * The block map evicts on each insert past this bound; the texture map is only trimmed during
     * cleanup, so it can exceed 256 between cleanups.
     */
    private static final int MAX_CACHE_SIZE = 256;

    // Thread-safe cache: textureId -> CachedSprite
    private static final Map<String, CachedSprite> TEXTURE_CACHE = new ConcurrentHashMap<>();

    // LRU cache for block textures
    private static final Map<String, TextureAtlasSprite> BLOCK_TEXTURE_CACHE = Collections.synchronizedMap(
        new LinkedHashMap<String, TextureAtlasSprite>(MAX_CACHE_SIZE + 1, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, TextureAtlasSprite> eldest) {
                // With access order set to true, get moves an entry to the end, so the eldest
                // entry is the least recently used one; an insert that brings the size to 257
                // evicts it and returns the map to 256.
                return size() > MAX_CACHE_SIZE;
            }
        }
    );

    /**
     * Set when the class loads, so the first cleanup can run only 30 seconds later.
     */
    private static long lastCleanup = System.currentTimeMillis();

    private static class CachedSprite {
        final TextureAtlasSprite sprite;
        /**
         * Set when the entry is created and never refreshed on a hit, so expiry counts from
         * loading, not from last use.
         */
        final long timestamp;

        CachedSprite(TextureAtlasSprite sprite) {
            this.sprite = sprite;
            this.timestamp = System.currentTimeMillis();
        }

        boolean isExpired() {
            // The comparison is strict: at exactly 300000 ms an entry is still valid.
            return System.currentTimeMillis() - timestamp > CACHE_EXPIRY_MS;
        }
    }

    /**
     * Gets a texture sprite by "modid:texturename" ID.
     * Results are cached for performance.
     */
    public static TextureAtlasSprite getCachedTexture(String textureId) {
        // A null id returns null without touching the caches, whereas malformed ids get the
        // placeholder.
        if (textureId == null) return null;

        cleanupIfNeeded();

        CachedSprite cached = TEXTURE_CACHE.get(textureId);
        if (cached != null && !cached.isExpired()) {
            return cached.sprite;
        }

        TextureAtlasSprite sprite = loadTexture(textureId);
        // Placeholders returned for malformed ids or errors are non-null and so are cached as
        // well; a failing id keeps returning the placeholder until its entry expires.
        if (sprite != null) {
            TEXTURE_CACHE.put(textureId, new CachedSprite(sprite));
        }
        return sprite;
    }

    /**
     * Internal helper to load a sprite by ID.
     */
    private static TextureAtlasSprite loadTexture(String textureId) {
        try {
            String[] parts = textureId.split(":");
            // "a:b:c" splits into 3 parts and "abc" into 1; both go straight to the placeholder.
            if (parts.length != 2) {
                return getPlaceholderSprite();
            }

            // For example, "minecraft:stone" is looked up as minecraft:block/stone in the block
            // atlas.
            ResourceLocation textureLocation = ResourceLocation.fromNamespaceAndPath(parts[0], "block/" + parts[1]);
            TextureAtlasSprite sprite = Minecraft.getInstance()
                .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
                .apply(textureLocation);

            // Prüfe ob Missing Texture
            if (!sprite.contents().name().toString().contains("missingno")) {
                // An unknown atlas location comes back as the missing-texture sprite, which the
                // name check detects; in that case the id is retried as a block id.
                return sprite;
            }

            // Fallback: first texture face of the source block.
            return getFirstTextureFromBlock(textureId);

        } catch (Exception e) {
            System.err.println("[Fetzi's Asian Deco] Error loading texture: " + textureId);
            return getPlaceholderSprite();
        }
    }

    /**
     * Extracts the first texture from a block's model faces (in Direction order,
     * then the quads without a side).
     */
    public static TextureAtlasSprite getFirstTextureFromBlock(String blockId) {
        // Prüfe Cache
        TextureAtlasSprite cached = BLOCK_TEXTURE_CACHE.get(blockId);
        // Only sprites actually taken from a model are stored here; placeholder results are never
        // cached, so a failing id is retried on every call.
        if (cached != null) {
            return cached;
        }

        try {
            String[] parts = blockId.split(":");
            if (parts.length != 2) {
                return getPlaceholderSprite();
            }

            ResourceLocation blockLocation = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
            Block block = BuiltInRegistries.BLOCK.get(blockLocation);

            if (block != null && block.defaultBlockState() != null) {
                BlockState defaultState = block.defaultBlockState();

                BakedModel model = Minecraft.getInstance()
                    .getBlockRenderer()
                    .getBlockModelShaper()
                    .getBlockModel(defaultState);

                // Direction order is down, up, north, south, west, east, so a bottom face wins
                // whenever it has quads.
                for (Direction direction : Direction.values()) {
                    // Only the first quad of each face is inspected, using a fresh random source
                    // and the default state.
                    List<BakedQuad> quads = model.getQuads(defaultState, direction,
                        RandomSource.create());
                    if (!quads.isEmpty() && quads.get(0) != null) {
                        TextureAtlasSprite sprite = quads.get(0).getSprite();
                        if (sprite != null) {
                            BLOCK_TEXTURE_CACHE.put(blockId, sprite);
                            return sprite;
                        }
                    }
                }

                // Fallback: probe model without an explicit side hint.
                List<BakedQuad> generalQuads = model.getQuads(defaultState, null, RandomSource.create());
                // Quads with no side cover faces that have no cullface, so this catches models
                // whose faces are all unculled.
                if (!generalQuads.isEmpty() && generalQuads.get(0) != null) {
                    TextureAtlasSprite sprite = generalQuads.get(0).getSprite();
                    if (sprite != null) {
                        BLOCK_TEXTURE_CACHE.put(blockId, sprite);
                        return sprite;
                    }
                }
            }

        } catch (Exception e) {
            System.err.println("[Fetzi's Asian Deco] Error extracting texture from block: " + blockId);
        }

        // Reached for models without usable quads and after exceptions; the result is not cached.
        return getPlaceholderSprite();
    }

    /**
     * Returns the frame-style placeholder sprite.
     */
    public static TextureAtlasSprite getPlaceholderSprite() {
        return Minecraft.getInstance()
                .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
                .apply(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "block/placeholder_frame"));
    }

    /**
     * Returns the solid placeholder sprite.
     */
    public static TextureAtlasSprite getPlaceholderSolidSprite() {
        return Minecraft.getInstance()
                .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
                .apply(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "block/placeholder_solid"));
    }

    /**
     * Removes expired and excess entries from the texture cache.
     */
    private static void cleanupIfNeeded() {
        long now = System.currentTimeMillis();
        // Runs at most once every 30 seconds, checked on each getCachedTexture call.
        if (now - lastCleanup < 30000) return; // Cleanup alle 30 Sekunden

        lastCleanup = now;

        // Entferne abgelaufene Einträge
        TEXTURE_CACHE.entrySet().removeIf(entry -> entry.getValue().isExpired());

        // Entferne älteste Einträge wenn zu groß
        if (TEXTURE_CACHE.size() > MAX_CACHE_SIZE) {
            // Sorts by load time and removes the oldest surplus; for example, 300 entries left
            // after expiry removal lose their 44 oldest.
            TEXTURE_CACHE.entrySet().stream()
                .sorted((e1, e2) -> Long.compare(e1.getValue().timestamp, e2.getValue().timestamp))
                .limit(TEXTURE_CACHE.size() - MAX_CACHE_SIZE)
                .forEach(entry -> TEXTURE_CACHE.remove(entry.getKey()));
        }
    }

    public static void clearCaches() {
        TEXTURE_CACHE.clear();
        BLOCK_TEXTURE_CACHE.clear();
        // Restarting the timer means the next cleanup runs no sooner than 30 seconds after a
        // clear.
        lastCleanup = System.currentTimeMillis();
    }
}
