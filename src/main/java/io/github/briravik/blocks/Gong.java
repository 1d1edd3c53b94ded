/*
 * The gong block's state holds its facing and how it is mounted, both chosen at placement from the
 * view and the clicked face. A server-side strike tells its GongBlockEntity to start ringing from
 * the struck side, plays one of two gong sounds and notifies comparators. getAnalogOutputSignal
 * then reads the entity's ringing flag to give 15 or 0, and the ticker from getTicker drives
 * GongBlockEntity.tick.
 */
package io.github.briravik.blocks;

import io.github.briravik.entity.custom.GongBlockEntity;
import io.github.briravik.init.blockEntityInit;
import io.github.briravik.init.soundsInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BellAttachType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The gong frame. Striking it rings the gong that GongBlockRenderer draws inside it; while it
 * rings, comparators read a signal.
 */
public class Gong extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Reuses the bell's attachment values; placement only ever sets FLOOR, CEILING or SINGLE_WALL,
     * never DOUBLE_WALL.
     */
    public static final EnumProperty<BellAttachType> ATTACHMENT = BlockStateProperties.BELL_ATTACHMENT;

    public Gong(Properties properties) {
        super(properties);
        // These defaults cover states made without a placement context.
        this.registerDefaultState(this.getStateDefinition().any()
                .setValue(FACING, Direction.NORTH)
                .setValue(ATTACHMENT, BellAttachType.FLOOR));
    }

    /**
     * Faces the player. A click on the top of a block stands it on the floor, on the bottom hangs
     * it from the ceiling, on a side fixes it to the wall.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Example: clicking the side of a block gives SINGLE_WALL, and clicking a block's top face
        // (UP) stands the gong on that block.
        BellAttachType attachment = switch (context.getClickedFace()) {
            case UP -> BellAttachType.FLOOR;
            case DOWN -> BellAttachType.CEILING;
            default -> BellAttachType.SINGLE_WALL;
        };
        // Unlike FloorChair, FACING is the view direction itself, not its opposite.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(ATTACHMENT, attachment);
    }

    /**
     * Reached with an empty hand and, through the default item interaction, with any item.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // If the entity is missing or of another type, nothing rings, yet the method still reports
        // success.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof GongBlockEntity gong) {
            // The struck face is passed, so the entity knows which side was hit.
            gong.startRinging(hit.getDirection());
            // A volume of 2.0 carries the sound farther than the default 1.0; each strike picks
            // either sound with even odds.
            level.playSound(null, pos, (level.random.nextBoolean() ? soundsInit.GONG_1 : soundsInit.GONG_2).get(), SoundSource.BLOCKS, 2.0F, 1.0F);
            // The signal comes from entity data, not block state, so without this comparators
            // would keep their old reading.
            level.updateNeighbourForOutputSignal(pos, this);
        }
        // Gives SUCCESS on the client, so the hand swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        // Always true, so comparators ask getAnalogOutputSignal even while the gong is silent.
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // Example: a ringing gong gives 15, the full comparator strength; a silent gong or a
        // missing entity gives 0.
        return level.getBlockEntity(pos) instanceof GongBlockEntity gong && gong.isRinging() ? 15 : 0;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GongBlockEntity(pos, state);
    }

    /**
     * Ticks on both sides, so the ringing also ends on clients.
     */
    @SuppressWarnings("unchecked")
    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Any other type gets null. The double cast is needed because the method reference is
        // typed for GongBlockEntity while the caller asks for T.
        return type == blockEntityInit.GONG_ENTITY_TYPE.get() ? (BlockEntityTicker<T>) (BlockEntityTicker<GongBlockEntity>) GongBlockEntity::tick : null;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be listed here, or the defaults and placement would throw on
        // setValue.
        builder.add(FACING, ATTACHMENT);
    }
}
