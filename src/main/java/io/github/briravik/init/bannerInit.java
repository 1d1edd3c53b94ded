/*
 * Defines resource keys for five banner patterns in the fetzisasiandeco namespace and registers
 * one pattern item for each. init walks the five names. For each name it builds a banner-pattern
 * tag at "pattern_item/<name>" and passes a deferred item supplier to itemInit.registerItem, so
 * the item object is built only when that supplier is invoked. The keys below are not used in this
 * file; the items refer to the patterns through the tags.
 */
package io.github.briravik.init;

import io.github.briravik.FetzisAsianDeco;
import io.github.briravik.items.BannerPatternItemWithTooltip;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BannerPattern;

public class bannerInit {
    /**
     * Each key path matches a name passed in init, so "sunburst" here pairs with the tag
     * "fetzisasiandeco:pattern_item/sunburst" built for the sunburst item.
     */
    public static final ResourceKey<BannerPattern> SUNBURST = ResourceKey.create(
            Registries.BANNER_PATTERN,
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "sunburst")
    );
    public static final ResourceKey<BannerPattern> SAKURA = ResourceKey.create(
            Registries.BANNER_PATTERN,
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "sakura")
    );
    public static final ResourceKey<BannerPattern> FISH = ResourceKey.create(
            Registries.BANNER_PATTERN,
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "fish")
    );
    public static final ResourceKey<BannerPattern> FLOWER = ResourceKey.create(
            Registries.BANNER_PATTERN,
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "flower")
    );
    public static final ResourceKey<BannerPattern> BAMBOO = ResourceKey.create(
            Registries.BANNER_PATTERN,
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "bamboo")
    );

    /**
     * The tag is created right away on each call, but the item is constructed inside the lambda,
     * so nothing is built until itemInit calls the supplier. Each item stacks to one and receives
     * tooltipKey.
     */
    private static void createBannerPatternItem(String name, String tooltipKey){
        TagKey<BannerPattern> bannerTag = TagKey.create(Registries.BANNER_PATTERN, ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "pattern_item/" + name));
        itemInit.registerItem(name, () -> new BannerPatternItemWithTooltip( bannerTag, new Item.Properties().stacksTo(1), tooltipKey));
    }

    public static void init(){
        // The message is logged before the five calls, so it appears even if one of the
        // registrations below throws.
        FetzisAsianDeco.LOGGER.debug("[FETZISASIANDECO] Registered BANNER_PATTERN_ITEMS for fetzisasiandeco");
        createBannerPatternItem("sunburst", "tooltip.fetzisasiandeco.banner.sunburst");
        createBannerPatternItem("sakura", "tooltip.fetzisasiandeco.banner.sakura");
        createBannerPatternItem("fish", "tooltip.fetzisasiandeco.banner.fish");
        createBannerPatternItem("flower", "tooltip.fetzisasiandeco.banner.flower");
        createBannerPatternItem("bamboo", "tooltip.fetzisasiandeco.banner.bamboo");
    }

}
