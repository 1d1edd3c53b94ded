// Stand-in for the host's BannerPattern: a pattern a loom paints on a banner.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceLocation;

public record BannerPattern(ResourceLocation assetId, String translationKey) {}
