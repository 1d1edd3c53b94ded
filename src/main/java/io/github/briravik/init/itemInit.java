/*
 * Declares the mod's items as static fields that are queued in one deferred item register under
 * the fetzisasiandeco namespace. Most entries go through registerItem or registerFrameItem, which
 * also record the returned supplier in ItemList or FrameItemList so other code can iterate them.
 * The two PlaceOnWaterBlockItem entries use ITEMS.register directly and appear in neither list.
 * Field initializers run top to bottom when the class is first touched, so calling init creates
 * every entry before ITEMS.register hands them to the game registry.
 */
package io.github.briravik.init;

import dev.architectury.core.item.ArchitecturyMobBucketItem;
import dev.architectury.core.item.ArchitecturySpawnEggItem;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.FetzisAsianDeco;
import io.github.briravik.items.FoodItems;
import io.github.briravik.items.KoiBucketItem;
import io.github.briravik.util.FetzisAsianDecoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.level.material.Fluids;

public class itemInit {
    /**
     * The first argument gives every entry's namespace, and entries added here stay queued until
     * init calls ITEMS.register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("fetzisasiandeco", Registries.ITEM);
    public static final Registrar<Item> ITEM_REGISTRAR = ITEMS.getRegistrar();

    // Items registered through registerItem
    public static final List<RegistrySupplier<Item>> ItemList = new ArrayList<>();

    // Items registered through registerFrameItem
    public static final List<RegistrySupplier<Item>> FrameItemList = new ArrayList<>();

    // ============ BASIC ITEMS ============
    public static final RegistrySupplier<Item> JAPANESE_2X3_ITEM = registerItem("japanese_2x3_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> JAPANESE_3X3_ITEM = registerItem("japanese_3x3_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> JAPANESE_4X3_ITEM = registerItem("japanese_4x3_item",
            () -> new Item(new Item.Properties()));

    // ============ FRAMED ITEMS ============
    public static final RegistrySupplier<Item> FRAMED_ITEM = registerFrameItem("framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> PAPER_FRAMED_ITEM = registerFrameItem("paper_framed_item",
            () -> new Item(new Item.Properties()));

    // ============ COLORED FRAMED ITEMS ============
    // Mud
    public static final RegistrySupplier<Item> MUD_FRAMED_ITEM = registerFrameItem("mud_framed_item",
            () -> new Item(new Item.Properties()));

    // Standard colors (alphabetical)
    public static final RegistrySupplier<Item> BLACK_FRAMED_ITEM = registerFrameItem("black_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> BLUE_FRAMED_ITEM = registerFrameItem("blue_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> BROWN_FRAMED_ITEM = registerFrameItem("brown_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> CYAN_FRAMED_ITEM = registerFrameItem("cyan_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> GRAY_FRAMED_ITEM = registerFrameItem("gray_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> GREEN_FRAMED_ITEM = registerFrameItem("green_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> LIGHT_BLUE_FRAMED_ITEM = registerFrameItem("light_blue_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> LIGHT_GRAY_FRAMED_ITEM = registerFrameItem("light_gray_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> LIME_FRAMED_ITEM = registerFrameItem("lime_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> MAGENTA_FRAMED_ITEM = registerFrameItem("magenta_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> ORANGE_FRAMED_ITEM = registerFrameItem("orange_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> PINK_FRAMED_ITEM = registerFrameItem("pink_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> PURPLE_FRAMED_ITEM = registerFrameItem("purple_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> RED_FRAMED_ITEM = registerFrameItem("red_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> WHITE_FRAMED_ITEM = registerFrameItem("white_framed_item",
            () -> new Item(new Item.Properties()));

    public static final RegistrySupplier<Item> YELLOW_FRAMED_ITEM = registerFrameItem("yellow_framed_item",
            () -> new Item(new Item.Properties()));

    // ============ ANIMALS ============
    public static final RegistrySupplier<Item> KOI_SPAWN_EGG = registerItem("koi_spawn_egg",
            () -> new ArchitecturySpawnEggItem(entityInit.KOI, 16777215, 16187906, new Item.Properties()));
    /**
     * Food values come from the FoodItems constants, so nutrition changes belong there.
     */
    public static final RegistrySupplier<Item> KOI_FISH  = registerItem("koi_fish",()
            -> new Item(new Item.Properties().food(FoodItems.KOI_FISH)));

    public static final RegistrySupplier<Item> COOKED_KOI_FISH  = registerItem("cooked_koi_fish",()
            -> new Item(new Item.Properties().food(FoodItems.COOKED_KOI_FISH)));

    /**
     * T is inferred as ArchitecturyMobBucketItem from the field type, yet registerItem's cast
     * still lets it join ItemList; stacksTo(1) keeps each filled bucket in its own stack.
     */
    public static final RegistrySupplier<ArchitecturyMobBucketItem> KOI_FISH_BUCKET = registerItem("koi_fish_bucket",
            () -> new KoiBucketItem(entityInit.KOI,
                    () ->  Fluids.WATER, () -> SoundEvents.BUCKET_EMPTY_FISH,
                    new Item.Properties().stacksTo(1)));

    /**
     * Registered straight on ITEMS, so neither this nor KOI_EGG_ITEM reaches either list; the
     * block's get() sits inside the supplier, so blockInit's entry is looked up only when the item
     * is built, not while this class initializes.
     */
    public static final RegistrySupplier<PlaceOnWaterBlockItem> FLOWER_LILY_PAD_ITEM = ITEMS.register("flower_lily_pad", () -> new PlaceOnWaterBlockItem(blockInit.FLOWER_LILY_PAD.get(), new Item.Properties()));
    public static final RegistrySupplier<PlaceOnWaterBlockItem> KOI_EGG_ITEM = ITEMS.register("koi_egg", () -> new PlaceOnWaterBlockItem(blockInit.KOI_EGG.get(), new Item.Properties()));

    // Helper method for normal items
    public static <T extends Item> RegistrySupplier<T> registerItem(String name, Supplier<T> item) {
        // Builds the id from the fixed namespace and the given name, so registerItem("koi_fish",
        // ...) yields fetzisasiandeco:koi_fish, then hands the register, registrar, id and
        // supplier to the shared helper.
        RegistrySupplier<T> registeredItem = FetzisAsianDecoUtil.registerItem(ITEMS, ITEM_REGISTRAR,
                ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", name), item);
        // The unchecked cast holds because T extends Item, and the list does no duplicate check of
        // its own.
        ItemList.add((RegistrySupplier<Item>) registeredItem);
        return registeredItem;
    }

    // Helper method for framed items (adds to FrameItemList only)
    public static <T extends Item> RegistrySupplier<T> registerFrameItem(String name, Supplier<T> item) {
        // Same as registerItem, except the result goes to FrameItemList so framed variants stay
        // out of ItemList.
        RegistrySupplier<T> registeredItem = FetzisAsianDecoUtil.registerItem(ITEMS, ITEM_REGISTRAR,
                ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", name), item);
        FrameItemList.add((RegistrySupplier<Item>) registeredItem);
        return registeredItem;
    }

    /**
     * Calling this triggers class initialization if it hasn't run, so every field above exists and
     * is queued before ITEMS.register runs.
     */
    public static void init() {
        FetzisAsianDeco.LOGGER.debug("[FETZISASIANDECO] Registered ITEMS for fetzisasiandeco");
        ITEMS.register();
    }
}
