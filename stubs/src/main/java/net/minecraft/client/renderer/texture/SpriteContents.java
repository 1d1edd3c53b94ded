// Stand-in for the host's SpriteContents: the name of a sprite's texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SpriteContents {
    private final ResourceLocation name;

    SpriteContents(ResourceLocation name) { this.name = name; }
    public ResourceLocation name() { return name; }
}
