/*
 * Registers the header items shown in the creative tabs, which are six banner items each tied to a
 * texture path and one padding item. It also supplies stack helpers for a grid nine columns wide.
 * row yields a full row of one banner, and padToNextRow fills the rest of a partly filled row with
 * pad stacks. creativeTabInit calls both while listing its tab contents. The RegistrySupplier
 * fields resolve only after init has submitted ITEMS.
 */
package io.github.briravik.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.FetzisAsianDeco;
import io.github.briravik.items.CreativeBannerItem;
import io.github.briravik.items.CreativePaddingItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class creativeBannerInit {

    private static final DeferredRegister<Item> ITEMS;
    /**
     * Shared by every padToNextRow call and never reset, so each pad made during a session gets a
     * new pad_id.
     */
    private static int padCounter = 0;

    static {
        ITEMS = DeferredRegister.create("fetzisasiandeco", Registries.ITEM);
    }

    /**
     * Each banner item receives the texture under textures/creative_menu_banner whose file name
     * matches its registry name.
     */
    public static final RegistrySupplier<CreativeBannerItem> DECORATION_BANNER = ITEMS.register("decoration_banner", () -> new CreativeBannerItem(
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco",
            "textures/creative_menu_banner/decoration_banner.png")
    ));

    public static final RegistrySupplier<CreativeBannerItem> ROOF_BANNER = ITEMS.register("roof_banner", () -> new CreativeBannerItem(
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco",
            "textures/creative_menu_banner/roof_banner.png")
    ));

    public static final RegistrySupplier<CreativeBannerItem> BUILDING_BLOCKS_BANNER = ITEMS.register("building_blocks_banner", () -> new CreativeBannerItem(
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco",
                    "textures/creative_menu_banner/building_blocks_banner.png")
    ));

    public static final RegistrySupplier<CreativeBannerItem> SEATS_BEDS_BANNER = ITEMS.register("seats_beds_banner", () -> new CreativeBannerItem(
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco",
                    "textures/creative_menu_banner/seats_beds_banner.png")
    ));

    public static final RegistrySupplier<CreativeBannerItem> ITEMS_BANNER = ITEMS.register("items_banner", () -> new CreativeBannerItem(
            ResourceLocation.fromNamespaceAndPath("fetzisasiandeco",
                    "textures/creative_menu_banner/items_banner.png")
    ));

    public static final RegistrySupplier<CreativeBannerItem> FRAMED_BLOCKS_BANNER = ITEMS.register(
            "framed_blocks_banner",
            () -> new CreativeBannerItem(
                    ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "textures/creative_menu_banner/framed_blocks_banner.png")
    ));

    public static final RegistrySupplier<CreativePaddingItem> CREATIVE_PAD = ITEMS.register(
            "creative_pad",
            CreativePaddingItem::new
    );

    /**
     * Builds nine stacks of the same banner and writes banner_slot 0 through 8 into their custom
     * data. Because the data differs, the stacks stay separate instead of merging, and together
     * they fill exactly one nine-wide row.
     */
    public static List<ItemStack> row(RegistrySupplier<CreativeBannerItem> banner) {
        List<ItemStack> stacks = new ArrayList<>(9);

        for (int i = 0; i < 9; i++) {
            ItemStack stack = new ItemStack(banner.get());

            CompoundTag tag = new CompoundTag();
            tag.putInt("banner_slot", i); // unique per item
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

            stacks.add(stack);
        }
        return stacks;
    }

    /**
     * Example: 14 items gives rem 5, so needed is 4 pads and the total becomes 18, two full rows.
     * A count of 0 or 9 returns an empty list.
     */
    public static List<ItemStack> padToNextRow(int currentItemCount) {
        int rem = currentItemCount % 9;
        if (rem == 0) return List.of();      // no padding needed

        int needed = 9 - rem;
        List<ItemStack> pads = new ArrayList<>(needed);

        for (int i = 0; i < needed; i++) {
            ItemStack pad = new ItemStack(creativeBannerInit.CREATIVE_PAD.get());
            // give pads unique tags so they never stack together
            CompoundTag padTag = new CompoundTag();
            padTag.putInt("pad_id", padCounter++);
            pad.set(DataComponents.CUSTOM_DATA, CustomData.of(padTag));
            pads.add(pad);
        }
        return pads;
    }

    /**
     * Logs before submitting, so the message appears even if registration fails.
     */
    public static void init(){
        FetzisAsianDeco.LOGGER.debug("[FETZISASIANDECO] Registered CREATIVE BANNERS for fetzisasiandeco");
        // Submits every entry declared above. Before this runs, calling get() on these fields
        // cannot return an item.
        ITEMS.register();
    }

}
