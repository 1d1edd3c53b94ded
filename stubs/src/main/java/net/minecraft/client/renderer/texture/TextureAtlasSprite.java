// Stand-in for the host's TextureAtlasSprite: an atlas entry naming its texture.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final SpriteContents contents;

    TextureAtlasSprite(SpriteContents contents) { this.contents = contents; }
    public SpriteContents contents() { return contents; }
}
