package io.github.briravik.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Makes the block entity of the double framed blocks.
 */
public class DoubleFramedBlockEntityFactory {
    public static DoubleFramedBlockEntityBase create(BlockPos pos, BlockState state) {
        return new DoubleFramedBlockEntityBase(pos, state);
    }
}
