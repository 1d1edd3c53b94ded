package io.github.briravik.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one shared String per texture id, so framed block entities with the same texture hold the
 * same instance.
 */
public class TextureStringCache {
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    public static String getOrCache(String textureId) {
        return CACHE.computeIfAbsent(textureId, id -> id);
    }
}
