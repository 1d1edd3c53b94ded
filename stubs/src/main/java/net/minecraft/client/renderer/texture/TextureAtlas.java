// Stand-in for the host's TextureAtlas: a sprite for every texture PNG on the classpath.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathAssets;

public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    private static final TextureAtlasSprite MISSING = new TextureAtlasSprite(new SpriteContents(ResourceLocation.withDefaultNamespace("missingno")));
    private Map<ResourceLocation, TextureAtlasSprite> sprites;

    public TextureAtlasSprite getSprite(ResourceLocation id) {
        if (sprites == null) {
            Map<ResourceLocation, TextureAtlasSprite> found = new HashMap<>();
            // Every texture PNG on the classpath goes in, whatever its folder; the game's atlases
            // take only what their atlas sources list.
            for (String path : ClasspathAssets.list()) {
                String[] parts = path.split("/", 4); // assets, namespace, "textures", rest
                if (parts.length == 4 && parts[2].equals("textures") && parts[3].endsWith(".png")) {
                    ResourceLocation name = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 4));
                    found.put(name, new TextureAtlasSprite(new SpriteContents(name)));
                }
            }
            sprites = found;
        }
        return sprites.getOrDefault(id, MISSING);
    }
}
