/*
 * Registers five block entity types under fetzisasiandeco through an Architectury registrar
 * created in the static block. Each public field calls register with a namespaced id and a
 * supplier. That supplier reads blockInit's block suppliers when the type is built, so those
 * blocks must be available by then. The framed types take their valid blocks from blockInit's
 * lists and create instances through factories, while the gong, incense and futon types name their
 * blocks directly. init has an empty body, so calling it only forces the class to load, which runs
 * every register call.
 */
package io.github.briravik.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.entity.custom.DoubleFramedBlockEntityBase;
import io.github.briravik.entity.custom.DoubleFramedBlockEntityFactory;
import io.github.briravik.entity.custom.FramedBlockEntityBase;
import io.github.briravik.entity.custom.FramedBlockEntityFactory;
import io.github.briravik.entity.custom.FutonBlockEntity;
import io.github.briravik.entity.custom.GongBlockEntity;
import io.github.briravik.entity.custom.IncenseSticksBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class blockEntityInit {

    /**
     * Assigned in a static block placed above the fields, because Java runs static initialisers in
     * textual order. Every register call below dereferences this registrar and would hit a null if
     * the assignment came later.
     */
    private static final Registrar<BlockEntityType<?>> BLOCK_ENTITY_TYPES;

    static {
        BLOCK_ENTITY_TYPES = DeferredRegister.create("fetzisasiandeco",  Registries.BLOCK_ENTITY_TYPE).getRegistrar();
    }

    /**
     * The list is streamed inside the supplier, so the valid blocks are whatever FramedBlockList
     * holds when the type is built. A block added after that is not accepted. Instances are
     * whatever FramedBlockEntityFactory.create returns for the position and state. build(null)
     * attaches no data-fixer type.
     */
    public static final RegistrySupplier<BlockEntityType<FramedBlockEntityBase>> FRAMED_BLOCK_ENTITY_TYPE = register("framed_block_entity",
            () -> BlockEntityType.Builder.of((pos, state) -> FramedBlockEntityFactory.create(pos, state),
                    blockInit.FramedBlockList.stream().map(Supplier::get).toArray(Block[]::new)).build(null)
    );

    /**
     * Works like the framed type above, but draws from DoubleFramedBlockList and its factory. Note
     * that the id is "framed_double_block_entity".
     */
    public static final RegistrySupplier<BlockEntityType<DoubleFramedBlockEntityBase>> DOUBLE_FRAMED_BLOCK_ENTITY_TYPE = register("framed_double_block_entity",
            () -> BlockEntityType.Builder.of((pos, state) -> DoubleFramedBlockEntityFactory.create(pos, state),
                    blockInit.DoubleFramedBlockList.stream().map(Supplier::get).toArray(Block[]::new)).build(null)
    );

    /**
     * Only the gong frame block is a valid host for this entity type.
     */
    public static final RegistrySupplier<BlockEntityType<GongBlockEntity>> GONG_ENTITY_TYPE = register("gong_entity",
            () -> BlockEntityType.Builder.of(GongBlockEntity::new, blockInit.GONG_FRAME.get()).build(null)
    );

    /**
     * Lists sixteen incense stick blocks, one per dye colour. A block that is missing from this
     * list is not a valid block for this type.
     */
    public static final RegistrySupplier<BlockEntityType<IncenseSticksBlockEntity>> INCENSE_STICKS_ENTITY_TYPE = register(
            "incense_sticks_entity",
            () -> BlockEntityType.Builder.of(IncenseSticksBlockEntity::new,
                    blockInit.RED_INCENSE_STICKS.get(),
                    blockInit.WHITE_INCENSE_STICKS.get(),
                    blockInit.ORANGE_INCENSE_STICKS.get(),
                    blockInit.MAGENTA_INCENSE_STICKS.get(),
                    blockInit.LIGHT_BLUE_INCENSE_STICKS.get(),
                    blockInit.YELLOW_INCENSE_STICKS.get(),
                    blockInit.LIME_INCENSE_STICKS.get(),
                    blockInit.PINK_INCENSE_STICKS.get(),
                    blockInit.GRAY_INCENSE_STICKS.get(),
                    blockInit.LIGHT_GRAY_INCENSE_STICKS.get(),
                    blockInit.CYAN_INCENSE_STICKS.get(),
                    blockInit.PURPLE_INCENSE_STICKS.get(),
                    blockInit.BLUE_INCENSE_STICKS.get(),
                    blockInit.BROWN_INCENSE_STICKS.get(),
                    blockInit.GREEN_INCENSE_STICKS.get(),
                    blockInit.BLACK_INCENSE_STICKS.get()
            ).build(null)
    );

    /**
     * Lists the same sixteen colours for futons, in alphabetical order. Any new futon block must
     * be added here to hold this entity.
     */
    public static final RegistrySupplier<BlockEntityType<FutonBlockEntity>> FUTON_ENTITY_TYPE = register(
            "futon_entity",
            () -> BlockEntityType.Builder.of(FutonBlockEntity::new,
                    blockInit.BLACK_FUTON.get(),
                    blockInit.BLUE_FUTON.get(),
                    blockInit.BROWN_FUTON.get(),
                    blockInit.CYAN_FUTON.get(),
                    blockInit.GRAY_FUTON.get(),
                    blockInit.GREEN_FUTON.get(),
                    blockInit.LIGHT_BLUE_FUTON.get(),
                    blockInit.LIGHT_GRAY_FUTON.get(),
                    blockInit.LIME_FUTON.get(),
                    blockInit.MAGENTA_FUTON.get(),
                    blockInit.ORANGE_FUTON.get(),
                    blockInit.PINK_FUTON.get(),
                    blockInit.PURPLE_FUTON.get(),
                    blockInit.RED_FUTON.get(),
                    blockInit.WHITE_FUTON.get(),
                    blockInit.YELLOW_FUTON.get()
            ).build(null));

    /**
     * Prefixes the namespace, so "gong_entity" becomes "fetzisasiandeco:gong_entity". It returns
     * the registrar's supplier, and the type itself is not constructed here.
     */
    private static <T extends BlockEntityType<?>> RegistrySupplier<T> register(
            String path, Supplier<T> type) {
        return BLOCK_ENTITY_TYPES.register((ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", path)), type);
    }

    public static void init() {}
}
