/*
 * Single-stack item that stores a texture location given at construction and returns it from
 * getTexture.
 */
package io.github.briravik.items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class CreativeBannerItem extends Item {
    private final ResourceLocation texture;

    public CreativeBannerItem(ResourceLocation texture) {
        super(new Item.Properties().stacksTo(1));
        this.texture = texture;
    }

    public ResourceLocation getTexture() {
        return texture;
    }
}
