package io.github.briravik.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Makes the block entity of the single framed blocks.
 */
public class FramedBlockEntityFactory {
    public static FramedBlockEntityBase create(BlockPos pos, BlockState state) {
        return new FramedBlockEntityBase(pos, state);
    }
}
