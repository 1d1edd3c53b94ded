/*
 * Declares tag keys for items and biomes: one item tag in the fetziscommon namespace and a swamp
 * biome tag under fetzisasiandeco. The nested Blocks and Items classes only hold private helpers
 * that build keys under fetzisasiandeco. A key is only an identifier; creating one does not put
 * anything into the tag.
 */
package io.github.briravik.util;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class FetzisAsianDecoTags {

    /*----------------------
    * Item
    *---------------------*/
    public static final TagKey<Item> ORANGE_FRAMED_ITEM = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("fetziscommon", "orange_framed_item")
    );

    /**
     * Calling this loads the class, which creates the static keys above.
     */
    public static void initTags() {
    }

    /**
     * Gibt aus, dass ein vorhandenes Item dem Tag hinzugefügt wird.
     */
    private static void addItemToTag(String namespace, String itemName) {
        ResourceLocation itemId = ResourceLocation.fromNamespaceAndPath(namespace, itemName);
        // Only ids present in the item registry produce output; unknown ids are passed over
        // without a message.
        if (BuiltInRegistries.ITEM.containsKey(itemId)) {
            System.out.println("Item " + itemId + " wird zu Tag " + ORANGE_FRAMED_ITEM + " hinzugefügt!");
        }
    }

    public static class Blocks {
        /**
         * The helper is private, so keys built with it must be declared inside this nested class.
         */
        private static TagKey<Block> tag(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", name));
        }
    }

    public static class Items {
        /**
         * The helper is private, so keys built with it must be declared inside this nested class.
         */
        private static TagKey<Item> tag(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", name));
        }
    }

    public static class Biomes {
        public static final TagKey<Biome> SWAMP_BIOMES = TagKey.create(
                Registries.BIOME,
                ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "swamp_biomes")
        );
    }
}
