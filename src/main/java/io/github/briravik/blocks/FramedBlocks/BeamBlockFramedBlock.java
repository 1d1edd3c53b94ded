/*
 * Keeps a full-cube beam whose state records which of its six neighbours are also beams and, for
 * vertical runs, which way its horizontal non-air neighbours sit; updateShape recomputes all of
 * this from the surrounding blocks. Using block items on it fills texture slot one and then slot
 * two of the block entity made by DoubleFramedBlockEntityFactory, each costing one item outside
 * creative. Breaking it outside creative drops a block item for each stored texture. The block
 * entity is discarded only when the block itself is replaced, not when just its state changes.
 */
package io.github.briravik.blocks.FramedBlocks;

import io.github.briravik.blocks.ShojiWall;
import io.github.briravik.blocks.SlidingDoors;
import io.github.briravik.blocks.SlidingTrapdoors;
import io.github.briravik.entity.custom.DoubleFramedBlockEntityBase;
import io.github.briravik.entity.custom.DoubleFramedBlockEntityFactory;
import io.github.briravik.property.BeamVerticalProperty;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BeamBlockFramedBlock extends Block implements EntityBlock {

    /**
     * Each direction flag is true only when the neighbour on that side is another
     * BeamBlockFramedBlock; all six start false and are set only by updateShape.
     */
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty DOWN = BooleanProperty.create("down");
    /**
     * Holds the string chosen by getVerticalType: "none", one of the four horizontal directions,
     * or one of the four "corner_" values; the default is "none".
     */
    public static final BeamVerticalProperty BEAM_VERTICAL_PROPERTY = BeamVerticalProperty.create("vertical_type");
    /**
     * A full unit cube shared by outline and collision, so the connection flags never change the
     * hitbox.
     */
    public final VoxelShape SHAPE = Shapes.block();

    public BeamBlockFramedBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(
                this.getStateDefinition().any()
                        .setValue(NORTH, false)
                        .setValue(EAST, false)
                        .setValue(SOUTH, false)
                        .setValue(WEST, false)
                        .setValue(UP, false)
                        .setValue(DOWN, false)
                        .setValue(BEAM_VERTICAL_PROPERTY, "none")
        );
    }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.createBlockStateDefinition(pBuilder);

        pBuilder.add(NORTH)
                .add(EAST)
                .add(SOUTH)
                .add(WEST)
                .add(UP)
                .add(DOWN)
                .add(BEAM_VERTICAL_PROPERTY)
        ;
    }

    /**
     * Ignores which neighbour changed and re-reads all six sides, so one call brings every flag up
     * to date; e.g. beams directly above and below with nothing beside give UP and DOWN true and
     * the four horizontal flags false.
     */
    public BlockState updateShape(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor level, BlockPos pPos, BlockPos pNeighborPos) {
        boolean north = isBeam(level, pPos, Direction.NORTH);
        boolean east = isBeam(level, pPos, Direction.EAST);
        boolean south = isBeam(level, pPos, Direction.SOUTH);
        boolean west = isBeam(level, pPos, Direction.WEST);
        boolean up = isBeam(level, pPos, Direction.UP);
        boolean down = isBeam(level, pPos, Direction.DOWN);
        String verticalType = "none";
        // Because && binds tighter than ||, this runs when UP is set, or when DOWN is set and no
        // horizontal neighbour is a beam; every other case keeps "none".
        if (up || down && !north && !east && !south && !west) {
            verticalType = getVerticalType(level, pPos);
        }

        return pState
                .setValue(NORTH, north)
                .setValue(EAST, east)
                .setValue(SOUTH, south)
                .setValue(WEST, west)
                .setValue(UP, up)
                .setValue(DOWN, down)
                .setValue(BEAM_VERTICAL_PROPERTY, verticalType);
    }

    /**
     * Only the block's class is tested, so any subclass also counts as a connecting beam, and the
     * neighbour's state is ignored.
     */
    private boolean isBeam(LevelAccessor level, BlockPos source, Direction direction) {
        BlockState state = level.getBlockState(source.relative(direction));
        return state.getBlock() instanceof BeamBlockFramedBlock;
    }

    /**
     * Counts the horizontal neighbours that are neither air nor a shoji wall, sliding door or
     * sliding trapdoor, so beams and any other block count alike.
     */
    private String getVerticalType(LevelAccessor level, BlockPos source) {
        //if two adjacent facings have a valid block -> matching corner
        //if no block or only opposite facings -> "none"
        //if exactly one block -> the opposite facing
        String verticalType = "none";
        int matchCount = 0;
        boolean north = false;
        boolean east = false;
        boolean south = false;
        boolean west = false;
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockState neighbour = level.getBlockState(source.relative(dir));
            if (!neighbour.isAir()
                    && !(neighbour.getBlock() instanceof ShojiWall)
                    && !(neighbour.getBlock() instanceof SlidingDoors)
                    && !(neighbour.getBlock() instanceof SlidingTrapdoors)
            ) {
                matchCount++;
                switch (dir) {
                    case NORTH -> north = true;
                    case EAST -> east = true;
                    case SOUTH -> south = true;
                    case WEST -> west = true;
                }
            }
        }
        // Corners are tested in the order NE, SE, SW, NW, so neighbours to the north, east and
        // south give "corner_ne", and all four give "corner_ne" too.
        if (north && east) {
            verticalType = "corner_ne";
        } else if (east && south) {
            verticalType = "corner_se";
        } else if (south && west) {
            verticalType = "corner_sw";
        } else if (west && north) {
            verticalType = "corner_nw";
        } else if (matchCount == 1) {
            if (north) verticalType = "south";
            if (east) verticalType = "west";
            if (south) verticalType = "north";
            if (west) verticalType = "east";
        } else if (matchCount > 1) {
            verticalType = "none";
        }


        return verticalType;

    }

    /**
     * Acts only on the server and reads the item from the player's hand; on the client, or with a
     * non-block item, it passes to the default interaction.
     */
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.getItemInHand(hand);

        if (!world.isClientSide && heldItem.getItem() instanceof BlockItem blockItem) {
            //Framed blocks can't be used as textures

            if (blockItem.getBlock().arch$registryName().getNamespace().equals("fetzisasiandeco") && (
                    blockItem.getBlock().arch$registryName().toString().contains("framed_block")
                            || blockItem.getBlock().arch$registryName().toString().contains("framed_double_block")
            )) {
                // Returning here leaves both texture slots untouched and the item unspent.
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }

            BlockEntity blockEntity = world.getBlockEntity(pos);
            // Slot one is filled before slot two; once both are set, the method falls through to
            // the default interaction and the item is kept. The texture is stored as the block's
            // registry name string, which playerWillDestroy later parses back.
            if (blockEntity instanceof DoubleFramedBlockEntityBase framedBlockEntity && !framedBlockEntity.hasTexture1()) {
                framedBlockEntity.setTexture1(blockItem.getBlock().arch$registryName().toString());
                framedBlockEntity.setChanged();
                // setChanged marks the block entity for saving, and sendBlockUpdated with
                // UPDATE_ALL pushes the new texture to clients so the model can redraw.
                world.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);

                if (!player.isCreative()) {
                    // Creative players keep the item.
                    heldItem.shrink(1);
                }
                // Passing null as the player plays the texture block's place sound to every nearby
                // player, including the one who clicked.
                world.playSound(null, pos,
                        blockItem.getBlock().defaultBlockState().getSoundType().getPlaceSound(), SoundSource.BLOCKS,
                        1.f, 1.f);
                return ItemInteractionResult.SUCCESS;
            } else if (blockEntity instanceof DoubleFramedBlockEntityBase framedBlockEntity && !framedBlockEntity.hasTexture2()) {
                framedBlockEntity.setTexture2(blockItem.getBlock().arch$registryName().toString());
                framedBlockEntity.setChanged();
                world.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);

                if (!player.isCreative()) {
                    heldItem.shrink(1);
                }
                world.playSound(null, pos,
                        blockItem.getBlock().defaultBlockState().getSoundType().getPlaceSound(), SoundSource.BLOCKS,
                        1.f, 1.f);
                return ItemInteractionResult.SUCCESS;
            }
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState state, Player player) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        // In creative mode no textures drop.
        if (blockEntity instanceof DoubleFramedBlockEntityBase framedBlockEntity && !player.isCreative()) {
            String textureId1 = framedBlockEntity.getTexture1();
            if (textureId1 != null) {
                // ResourceLocation.parse turns the stored string back into an id; a result of air
                // is skipped so no empty stack is popped.
                Block textureBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(textureId1));
                if (textureBlock != Blocks.AIR) {
                    popResource(world, pos, new ItemStack(textureBlock));
                }
            }

            String textureId2 = framedBlockEntity.getTexture2();
            if (textureId2 != null) {
                Block textureBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(textureId2));
                if (textureBlock != Blocks.AIR) {
                    popResource(world, pos, new ItemStack(textureBlock));
                }
            }
        }

        // The parent call keeps the normal break behaviour, and the unchanged state is returned.
        super.playerWillDestroy(world, pos, state, player);
        return state;
    }


    @Override
    public void onRemove(BlockState pState, Level world, BlockPos pPos, BlockState newState, boolean isMoving) {
        // Only a change of block type removes the block entity; a state change from updateShape
        // keeps the same block, so stored textures survive neighbour updates.
        if(pState.getBlock() != newState.getBlock()) {
            BlockEntity blockEntity = world.getBlockEntity(pPos);
            if(blockEntity instanceof DoubleFramedBlockEntityBase) {
                world.removeBlockEntity(pPos);
            }
        }

        super.onRemove(pState, world, pPos, newState, isMoving);
    }

    @Nullable
    @Override
    public <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // The block entity never ticks.
        return null;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return DoubleFramedBlockEntityFactory.create(pPos, pState);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        // Holding shift swaps the short hint for a blank line followed by two detailed lines.
        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_2"));
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("tooltip.fetzisasiandeco.framed_double_block.detailed_1"));
            tooltip.add(Component.translatable("tooltip.fetzisasiandeco.framed_double_block.detailed_2"));
        } else {
            tooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_1"));
        }
    }
}
