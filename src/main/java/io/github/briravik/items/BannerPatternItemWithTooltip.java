/*
 * Banner pattern item with a Shift-toggled tooltip: with Shift held it shows a header, a blank
 * line and its translated description split into one line per sentence, and otherwise a single
 * hint line.
 */
package io.github.briravik.items;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BannerPatternItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.entity.BannerPattern;

public class BannerPatternItemWithTooltip extends BannerPatternItem {
    private final String tooltipKey;

    public BannerPatternItemWithTooltip(TagKey<BannerPattern> bannerPattern, Item.Properties properties, String tooltipKey) {
        super(bannerPattern, properties);
        this.tooltipKey = tooltipKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);

        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_2"));
            tooltip.add(Component.empty());

            // The text is resolved in the current language and split on period plus space; each
            // non-blank piece is trimmed and gets a period back, so "Cranes. Red sun" becomes
            // "Cranes." and "Red sun.".
            String rawTooltip = Component.translatable(tooltipKey).getString();
            String[] lines = rawTooltip.split("\\. ");

            for (String line : lines) {
                if (!line.trim().isEmpty()) {
                    tooltip.add(Component.literal(line.trim() + "."));
                }
            }
        } else {
            tooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_1"));
        }
    }
}
