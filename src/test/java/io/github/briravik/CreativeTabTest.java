/*
 * Checks the order of the mod's creative tabs, the padding rows between their sections, and the
 * banner pattern items with their data files and tooltips. Each tab test builds a tab's display
 * items through items(). It then walks the flat list with expectSection, which checks a nine-slot
 * banner row and the section after it, and returns the index where the next part must start.
 * TestWorld.start runs once before any test here.
 */
package io.github.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.init.blockInit;
import io.github.briravik.init.creativeBannerInit;
import io.github.briravik.init.creativeTabInit;
import io.github.briravik.init.itemInit;
import io.github.briravik.items.BannerPatternItemWithTooltip;
import io.github.briravik.items.CreativeBannerItem;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    private static List<Item> items(RegistrySupplier<CreativeModeTab> tab) {
        // Contents are built first, because getDisplayItems only returns what the tab's last build
        // produced.
        tab.get().buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        return tab.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    /** A full banner row starting at a row's first column, then the section's items. */
    private static int expectSection(List<Item> shown, int at, RegistrySupplier<CreativeBannerItem> banner, List<Item> section) {
        // at indexes the flat list, so a banner row must start at a multiple of 9. For example, at
        // = 27 passes and at = 30 fails.
        assertEquals(0, at % 9);
        for (int i = 0; i < 9; i++) assertEquals(banner.get(), shown.get(at + i));
        assertEquals(section, shown.subList(at + 9, at + 9 + section.size()));
        // Returns the index just past the section. For example, at = 0 with 18 items gives 27,
        // where the next pad or banner is expected.
        return at + 9 + section.size();
    }

    private static List<Item> blocks(List<RegistrySupplier<Block>> list) {
        // Blocks show in the tab as their item forms, so block lists are compared through asItem.
        return list.stream().map(b -> b.get().asItem()).toList();
    }

    @Test
    void mainTabShowsPaddedSectionsThenItems() {
        List<Item> shown = items(creativeTabInit.FETZISASIANDECO_TAB);
        var banners = List.of(creativeBannerInit.DECORATION_BANNER, creativeBannerInit.ROOF_BANNER, creativeBannerInit.BUILDING_BLOCKS_BANNER, creativeBannerInit.SEATS_BEDS_BANNER);
        var sections = List.of(blockInit.DecorationBlockList, blockInit.RoofBlockList, blockInit.BuildingBlocksList, blockInit.SeatsBedsList);
        int at = 0;
        for (int i = 0; i < banners.size(); i++) {
            at = expectSection(shown, at, banners.get(i), blocks(sections.get(i)));
            while (at % 9 != 0) assertEquals(creativeBannerInit.CREATIVE_PAD.get(), shown.get(at++));
        }
        // The items section comes last with no pads after it, so its end index must equal the list
        // size. The lily pad and koi egg are expected after the other items.
        List<Item> tail = new ArrayList<>(itemInit.ItemList.stream().map(RegistrySupplier::get).toList());
        tail.add(itemInit.FLOWER_LILY_PAD_ITEM.get());
        tail.add(itemInit.KOI_EGG_ITEM.get());
        assertEquals(shown.size(), expectSection(shown, at, creativeBannerInit.ITEMS_BANNER, tail));
        // 18 decoration blocks need no pad, one building block needs 8, 16 futons need 2.
        assertEquals(10, shown.stream().filter(item -> item == creativeBannerInit.CREATIVE_PAD.get()).count());
    }

    @Test
    void framedTabShowsSingleThenDoubleFramedBlocksThenFrameItems() {
        // The framed tab has one banner row, then single framed blocks, then double framed blocks,
        // then frame items, and nothing after them.
        List<Item> section = new ArrayList<>(blocks(blockInit.FramedBlockList));
        section.addAll(blocks(blockInit.DoubleFramedBlockList));
        itemInit.FrameItemList.forEach(item -> section.add(item.get()));
        List<Item> shown = items(creativeTabInit.FETZISASIANDECO_FRAMED_BLOCK_TAB);
        assertEquals(shown.size(), expectSection(shown, 0, creativeBannerInit.FRAMED_BLOCKS_BANNER, section));
    }

    @Test
    void padsFillOnlyAnUnfinishedRowAndNeverStack() {
        // padToNextRow(n) gives the pads needed to reach the next multiple of 9. Counts 0 and 18
        // already end a row and get none, 1 gets 8, and 20 gets 27 - 20 = 7.
        assertTrue(creativeBannerInit.padToNextRow(0).isEmpty());
        assertTrue(creativeBannerInit.padToNextRow(18).isEmpty());
        assertEquals(8, creativeBannerInit.padToNextRow(1).size());
        List<ItemStack> pads = creativeBannerInit.padToNextRow(20);
        assertEquals(7, pads.size());
        // Every later pad must differ from the first in item or components, so the pads are never
        // treated as one stack.
        for (int i = 1; i < pads.size(); i++) assertFalse(ItemStack.isSameItemSameComponents(pads.get(0), pads.get(i)));
    }

    @Test
    void patternItemsStackToOneAndShipTheirPatternAndTag() throws Exception {
        // Each of the five pattern items must stack to one, point at the pattern
        // pattern_item/<name>, and ship both a banner_pattern file and a tag file listing its id.
        // A missing tag file gives a null stream, which fails the test at readAllBytes.
        for (String name : List.of("sunburst", "sakura", "fish", "flower", "bamboo")) {
            var item = (BannerPatternItemWithTooltip) BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", name));
            assertEquals(1, new ItemStack(item).getMaxStackSize());
            assertEquals(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "pattern_item/" + name), item.getBannerPattern().location());
            assertNotNull(getClass().getResourceAsStream("/data/fetzisasiandeco/banner_pattern/" + name + ".json"));
            try (InputStream tag = getClass().getResourceAsStream("/data/fetzisasiandeco/tags/banner_pattern/pattern_item/" + name + ".json")) {
                assertTrue(new String(tag.readAllBytes(), StandardCharsets.UTF_8).contains("\"fetzisasiandeco:" + name + "\""));
            }
        }
    }

    @Test
    void patternTooltipShowsNameThenHintOrOneLinePerSentence() {
        Item bamboo = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "bamboo"));
        List<Component> tooltip = new ArrayList<>();
        // shiftDown is a static flag, so it is set explicitly to get the short form: the name plus
        // a hint.
        Screen.shiftDown = false;
        bamboo.appendHoverText(new ItemStack(bamboo), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("Bamboo", "Hold Shift for details"), tooltip.stream().map(Component::getString).toList());

        Item sakura = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "sakura"));
        tooltip.clear();

        tooltip.clear();
        Screen.shiftDown = true;
        try {
            sakura.appendHoverText(new ItemStack(sakura), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        } finally {
            Screen.shiftDown = false;
        }
        // With Shift held, the tooltip shows the name, a header, a blank line, and then one line
        // per sentence of the description.
        assertEquals(List.of("Sakura", "Details:", "", "Cherry blossoms drift across the banner.", "Use it on a loom to paint the pattern."),
                tooltip.stream().map(Component::getString).toList());
    }
}
