/*
 * Declares each block as a static RegistrySupplier, so loading the class queues the blocks and,
 * through registerBlock, their items in the deferred registers. Nothing reaches the game registry
 * until init() calls BLOCKS.register(). Most blocks go through registerBlock, which also files
 * each one into a section list. The gong, flower lily pad and koi egg go straight to BLOCKS with
 * no list and no item. Incense sticks and futons use helpers that build one block per colour, each
 * in a fixed section.
 */
package io.github.briravik.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.FetzisAsianDeco;
import io.github.briravik.blocks.FramedBlocks.BeamBlockFramedBlock;
import io.github.briravik.blocks.FramedBlocks.FenceGateBlockFramedBlock;
import io.github.briravik.blocks.FramedBlocks.FloorChairFramedBlock;
import io.github.briravik.blocks.FramedBlocks.HandRailFramedBlock;
import io.github.briravik.blocks.Futon;
import io.github.briravik.blocks.Gong;
import io.github.briravik.blocks.IncenseSticks;
import io.github.briravik.blocks.ZenBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Registers the mod's blocks and, for each block that has one, its item. The lists name the
 * creative tab section a block is shown in; the framed lists also give the framed block entity
 * types their blocks.
 */
public class blockInit {
    /**
     * The namespace string equals FetzisAsianDeco.MOD_ID, so ids come out as
     * fetzisasiandeco:pagoda and so on.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create("fetzisasiandeco", Registries.BLOCK);

    // The lists must stay above the first registerBlock call, as in itemInit.
    public static final List<RegistrySupplier<Block>> DecorationBlockList = new ArrayList<>();
    /**
     * Static fields initialise from top to bottom, so a list declared below a registerBlock call
     * would still be null when add runs on it.
     */
    public static final List<RegistrySupplier<Block>> RoofBlockList = new ArrayList<>();
    public static final List<RegistrySupplier<Block>> BuildingBlocksList = new ArrayList<>();
    public static final List<RegistrySupplier<Block>> SeatsBedsList = new ArrayList<>();
    public static final List<RegistrySupplier<Block>> FramedBlockList = new ArrayList<>();
    public static final List<RegistrySupplier<Block>> DoubleFramedBlockList = new ArrayList<>();

    // ============ DECORATION ============
    public static final RegistrySupplier<Block> PAGODA = registerBlock("pagoda",
            () -> new Block(BlockBehaviour.Properties.of().sound(SoundType.STONE)), DecorationBlockList);

    /**
     * The frame gets the Gong behaviour and its block entity; the plain gong block below has
     * neither.
     */
    public static final RegistrySupplier<Block> GONG_FRAME = registerBlock("gong_frame",
            () -> new Gong(BlockBehaviour.Properties.of().sound(SoundType.WOOD)), DecorationBlockList);

    // Drawn inside the frame by GongBlockRenderer, so it has no item of its own.
    public static final RegistrySupplier<Block> GONG = BLOCKS.register("gong",
            () -> new Block(BlockBehaviour.Properties.of()));

    /**
     * One block per dye name; for example "white" gives the id white_incense_sticks. All sixteen
     * go in DecorationBlockList.
     */
    public static final RegistrySupplier<Block> WHITE_INCENSE_STICKS = registerIncenseSticks("white");
    public static final RegistrySupplier<Block> ORANGE_INCENSE_STICKS = registerIncenseSticks("orange");
    public static final RegistrySupplier<Block> MAGENTA_INCENSE_STICKS = registerIncenseSticks("magenta");
    public static final RegistrySupplier<Block> LIGHT_BLUE_INCENSE_STICKS = registerIncenseSticks("light_blue");
    public static final RegistrySupplier<Block> YELLOW_INCENSE_STICKS = registerIncenseSticks("yellow");
    public static final RegistrySupplier<Block> LIME_INCENSE_STICKS = registerIncenseSticks("lime");
    public static final RegistrySupplier<Block> PINK_INCENSE_STICKS = registerIncenseSticks("pink");
    public static final RegistrySupplier<Block> GRAY_INCENSE_STICKS = registerIncenseSticks("gray");
    public static final RegistrySupplier<Block> LIGHT_GRAY_INCENSE_STICKS = registerIncenseSticks("light_gray");
    public static final RegistrySupplier<Block> CYAN_INCENSE_STICKS = registerIncenseSticks("cyan");
    public static final RegistrySupplier<Block> PURPLE_INCENSE_STICKS = registerIncenseSticks("purple");
    public static final RegistrySupplier<Block> BLUE_INCENSE_STICKS = registerIncenseSticks("blue");
    public static final RegistrySupplier<Block> BROWN_INCENSE_STICKS = registerIncenseSticks("brown");
    public static final RegistrySupplier<Block> GREEN_INCENSE_STICKS = registerIncenseSticks("green");
    public static final RegistrySupplier<Block> RED_INCENSE_STICKS = registerIncenseSticks("red");
    public static final RegistrySupplier<Block> BLACK_INCENSE_STICKS = registerIncenseSticks("black");

    // ============ BUILDING BLOCKS ============
    public static final RegistrySupplier<Block> ZEN_BLOCK = registerBlock("zen_block",
            () -> new ZenBlock(BlockBehaviour.Properties.of()), BuildingBlocksList);

    // ============ SEATS & BEDS ============
    public static final RegistrySupplier<Block> WHITE_FUTON = registerFuton(DyeColor.WHITE);
    public static final RegistrySupplier<Block> ORANGE_FUTON = registerFuton(DyeColor.ORANGE);
    public static final RegistrySupplier<Block> MAGENTA_FUTON = registerFuton(DyeColor.MAGENTA);
    public static final RegistrySupplier<Block> LIGHT_BLUE_FUTON = registerFuton(DyeColor.LIGHT_BLUE);
    public static final RegistrySupplier<Block> YELLOW_FUTON = registerFuton(DyeColor.YELLOW);
    public static final RegistrySupplier<Block> LIME_FUTON = registerFuton(DyeColor.LIME);
    public static final RegistrySupplier<Block> PINK_FUTON = registerFuton(DyeColor.PINK);
    public static final RegistrySupplier<Block> GRAY_FUTON = registerFuton(DyeColor.GRAY);
    public static final RegistrySupplier<Block> LIGHT_GRAY_FUTON = registerFuton(DyeColor.LIGHT_GRAY);
    public static final RegistrySupplier<Block> CYAN_FUTON = registerFuton(DyeColor.CYAN);
    public static final RegistrySupplier<Block> PURPLE_FUTON = registerFuton(DyeColor.PURPLE);
    public static final RegistrySupplier<Block> BLUE_FUTON = registerFuton(DyeColor.BLUE);
    public static final RegistrySupplier<Block> BROWN_FUTON = registerFuton(DyeColor.BROWN);
    public static final RegistrySupplier<Block> GREEN_FUTON = registerFuton(DyeColor.GREEN);
    public static final RegistrySupplier<Block> RED_FUTON = registerFuton(DyeColor.RED);
    public static final RegistrySupplier<Block> BLACK_FUTON = registerFuton(DyeColor.BLACK);

    // ============ FRAMED BLOCKS ============
    // Ids end in _framed_block or _framed_double_block, which the framed blocks refuse as textures.
    public static final RegistrySupplier<Block> ROOF_DOUBLESLAB_FRAMED_BLOCK = registerBlock("roof_doubleslab_framed_block",
            () -> new Block(BlockBehaviour.Properties.of().sound(SoundType.WOOD)), FramedBlockList);

    public static final RegistrySupplier<Block> FENCE_GATE_FRAMED_BLOCK = registerBlock("fence_gate_framed_block",
            () -> new FenceGateBlockFramedBlock(BlockBehaviour.Properties.of().sound(SoundType.WOOD), WoodType.OAK), FramedBlockList);

    public static final RegistrySupplier<Block> FLOOR_CHAIR_FRAMED_BLOCK = registerBlock("floor_chair_framed_block",
            () -> new FloorChairFramedBlock(BlockBehaviour.Properties.of().sound(SoundType.WOOD)), FramedBlockList);

    /**
     * Double framed blocks go in DoubleFramedBlockList, which keeps them apart from the single
     * framed ones above.
     */
    public static final RegistrySupplier<Block> BEAM_FRAMED_DOUBLE_BLOCK = registerBlock("beam_framed_double_block",
            () -> new BeamBlockFramedBlock(BlockBehaviour.Properties.of().sound(SoundType.WOOD)), DoubleFramedBlockList);

    public static final RegistrySupplier<Block> HAND_RAIL_FRAMED_DOUBLE_BLOCK = registerBlock("hand_rail_framed_double_block",
            () -> new HandRailFramedBlock(BlockBehaviour.Properties.of().sound(SoundType.WOOD)), DoubleFramedBlockList);

    // ============ WATER ============
    // Their items are the PlaceOnWaterBlockItems in itemInit.
    public static final RegistrySupplier<Block> FLOWER_LILY_PAD = BLOCKS.register("flower_lily_pad",
            () -> new Block(BlockBehaviour.Properties.of()));

    /**
     * Like the lily pad, it is registered straight on BLOCKS, so it is in no section list and
     * registerBlock makes no item for it.
     */
    public static final RegistrySupplier<Block> KOI_EGG = BLOCKS.register("koi_egg",
            () -> new Block(BlockBehaviour.Properties.of()));

    /**
     * Registers the block and queues its BlockItem straight into itemInit.ITEMS, so block items
     * stay out of itemInit.ItemList. The block is added to the given list.
     */
    private static RegistrySupplier<Block> registerBlock(String name, Supplier<Block> block, List<RegistrySupplier<Block>> list) {
        // This only queues the supplier; the block itself is built later, when init() registers
        // BLOCKS.
        RegistrySupplier<Block> registeredBlock = BLOCKS.register(name, block);
        // The item supplier calls registeredBlock.get() only when the item is built, so the block
        // must be registered by then. That is why FetzisAsianDeco.init() runs blockInit.init()
        // before itemInit.init(). The item gets the same name as the block.
        itemInit.ITEMS.register(name, () -> new BlockItem(registeredBlock.get(), new Item.Properties()));
        // The list gets the supplier, not the block, so it can be filled before any block exists.
        // Readers must call get() only after registration.
        list.add(registeredBlock);
        return registeredBlock;
    }

    // Lit sticks give light.
    private static RegistrySupplier<Block> registerIncenseSticks(String colour) {
        // The light function runs once per state: 7 when LIT is true, 0 when false. This needs LIT
        // in the IncenseSticks state definition.
        return registerBlock(colour + "_incense_sticks", () -> new IncenseSticks(BlockBehaviour.Properties.of().sound(SoundType.WOOD)
                .lightLevel(state -> state.getValue(IncenseSticks.LIT) ? 7 : 0)), DecorationBlockList);
    }

    private static RegistrySupplier<Block> registerFuton(DyeColor colour) {
        // getSerializedName gives the lower-case dye name; for example DyeColor.LIGHT_BLUE gives
        // light_blue_futon. The same colour is passed to Futon, which hands it on to BedBlock.
        return registerBlock(colour.getSerializedName() + "_futon", () -> new Futon(colour, BlockBehaviour.Properties.of().sound(SoundType.WOOD)), SeatsBedsList);
    }

    /**
     * Hands the blocks to the block registry. Their items follow with itemInit.init().
     */
    public static void init() {
        // Logged at debug level, so the message shows only when debug output is enabled for this
        // logger.
        FetzisAsianDeco.LOGGER.debug("[FETZISASIANDECO] Registered BLOCKS for fetzisasiandeco");
        // Class loading has already run every registerBlock call before this method body runs, so
        // all the blocks, lists and queued items are in place by this point.
        BLOCKS.register();
    }
}
