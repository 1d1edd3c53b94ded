/*
 * Declares two creative tabs and registers them in init. The main tab is built in sections for
 * decoration, roof, building blocks, and seats and beds. Each section emits a nine-stack banner
 * row, then its blocks, then pads up to the end of the row, so the next banner row starts in the
 * first column. The items section comes last and is not padded. The framed tab emits its banner
 * row and then framed blocks, double framed blocks and frame items with no padding. The lists are
 * read only when the lambdas run, so blockInit, itemInit and creativeBannerInit must be populated
 * by then.
 */
package io.github.briravik.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class creativeTabInit {

    /**
     * Both tab suppliers are assigned in the static block below, which runs before init can
     * register them.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS;
    public static RegistrySupplier<CreativeModeTab> FETZISASIANDECO_TAB;
    public static RegistrySupplier<CreativeModeTab> FETZISASIANDECO_FRAMED_BLOCK_TAB;

    static {
        // Create a DeferredRegister instance
        CREATIVE_MODE_TABS = DeferredRegister.create("fetzisasiandeco", Registries.CREATIVE_MODE_TAB);

        // Places the tab in the top row at column index 1. The framed tab takes index 2.
        FETZISASIANDECO_TAB = CREATIVE_MODE_TABS.register("fetzisasiandeco_tab",
                () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 1)
                        .icon(() -> new ItemStack(blockInit.PAGODA.get()))
                        .title(Component.translatable("itemGroup.fetzisasiandeco"))
                        .displayItems((itemDisplayParameters, output) -> {
                            // Counts only this section's blocks, not the nine banner stacks, since
                            // those already fill a whole row. For example, 23 decoration blocks
                            // leave 5 in the last row, so 4 pads are added.
                            int count = 0;

                            for (ItemStack s : creativeBannerInit.row(creativeBannerInit.DECORATION_BANNER)) output.accept(s);
                            for (RegistrySupplier<Block> b : blockInit.DecorationBlockList) {
                                output.accept(b.get()); count++;
                            }
                            for (ItemStack s : creativeBannerInit.padToNextRow(count)) output.accept(s);

                            // Reset so that each section's padding depends only on its own block
                            // count.
                            count = 0;

                            for (ItemStack s : creativeBannerInit.row(creativeBannerInit.ROOF_BANNER)) output.accept(s);
                            for (RegistrySupplier<Block> b : blockInit.RoofBlockList) {
                                output.accept(b.get()); count++;
                            }
                            for (ItemStack s : creativeBannerInit.padToNextRow(count)) output.accept(s);

                            count = 0;

                            for (ItemStack s : creativeBannerInit.row(creativeBannerInit.BUILDING_BLOCKS_BANNER)) output.accept(s);
                            for (RegistrySupplier<Block> b : blockInit.BuildingBlocksList) {
                                output.accept(b.get()); count++;
                            }
                            for (ItemStack s : creativeBannerInit.padToNextRow(count)) output.accept(s);

                            count = 0;

                            for (ItemStack s : creativeBannerInit.row(creativeBannerInit.SEATS_BEDS_BANNER)) output.accept(s);
                            for (RegistrySupplier<Block> b : blockInit.SeatsBedsList) {
                                output.accept(b.get()); count++;
                            }
                            for (ItemStack s : creativeBannerInit.padToNextRow(count)) output.accept(s);

                        /* -------- ITEMS -------- */
                            for (ItemStack s : creativeBannerInit.row(creativeBannerInit.ITEMS_BANNER)) output.accept(s);
                            // No count or padding is kept here because nothing follows this
                            // section in the tab.
                            for (RegistrySupplier<Item> i : itemInit.ItemList) {
                                output.accept(i.get());
                            }
                            // These two are accepted after ItemList, so they appear at the very
                            // end of the tab.
                            output.accept(itemInit.FLOWER_LILY_PAD_ITEM.get());
                            output.accept(itemInit.KOI_EGG_ITEM.get());
                        })
                        .build());

        FETZISASIANDECO_FRAMED_BLOCK_TAB = CREATIVE_MODE_TABS.register("fetzisasiandeco_framed_block_tab",
                () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 2)
                        .icon(() -> new ItemStack(blockInit.ROOF_DOUBLESLAB_FRAMED_BLOCK.get()))
                        .title(Component.translatable("itemGroup.fetzisasiandeco_framed_block"))
                        .displayItems((itemDisplayParameters, output) -> {
                            // The three lists that follow have no padding between them, so the
                            // first double framed blocks can share a row with the last framed
                            // blocks.
                            for (ItemStack banner : creativeBannerInit.row(creativeBannerInit.FRAMED_BLOCKS_BANNER)) {
                                output.accept(banner);
                            }
                            for (var blockSupplier : blockInit.FramedBlockList) {
                                output.accept(blockSupplier.get());
                            }
                            for (var blockSupplier : blockInit.DoubleFramedBlockList) {
                                output.accept(blockSupplier.get());
                            }
                            for (var itemSupplier : itemInit.FrameItemList) {
                                output.accept(itemSupplier.get());
                            }
                        })
                        .build()
        );
    }

    /**
     * Submits both tabs. Their displayItems lambdas do not run here; they run whenever the tab
     * contents are built.
     */
    public static void init(){
        CREATIVE_MODE_TABS.register();
    }
}
