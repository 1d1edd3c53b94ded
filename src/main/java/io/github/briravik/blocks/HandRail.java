/*
 * A rail block whose state holds one flag per horizontal side, a facing, and a DROPS count from 1
 * to 4. At placement it sets the facing and raises the flag of that same side, which sideOf finds
 * by mapping a direction to its flag. Every other flag starts false and DROPS starts at 1,
 * matching the single side that is set.
 */
package io.github.briravik.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A rail along up to four sides of a block. DROPS counts the sides, one rail item each.
 */
public class HandRail extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    /**
     * Only 1 to 4 are allowed; setting 0 or 5 throws, so the default is 1, not 0.
     */
    public static final IntegerProperty DROPS = IntegerProperty.create("drops", 1, 4);

    public HandRail(Properties properties) {
        super(properties);
        this.registerDefaultState(this.getStateDefinition().any()
                .setValue(FACING, Direction.NORTH)
                .setValue(NORTH, false)
                .setValue(EAST, false)
                .setValue(SOUTH, false)
                .setValue(WEST, false)
                .setValue(DROPS, 1));
    }

    /**
     * The first rail stands on the side the player looks to, e.g. looking north sets NORTH.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction facing = context.getHorizontalDirection();
        // One side is raised and DROPS stays 1, so the count and the sides agree from the start.
        return this.defaultBlockState().setValue(FACING, facing).setValue(sideOf(facing), true);
    }

    /**
     * Maps a horizontal direction to the flag of that side.
     */
    private static BooleanProperty sideOf(Direction direction) {
        return switch (direction) {
            case EAST -> EAST;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            // NORTH lands here along with UP and DOWN; placement only passes horizontal
            // directions.
            default -> NORTH;
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // With all six properties listed there are 4 facings x 16 side combinations x 4 drop
        // counts = 256 states.
        builder.add(FACING, NORTH, EAST, SOUTH, WEST, DROPS);
    }
}
