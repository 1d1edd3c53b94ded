/*
 * The block entity that each Futon creates; it holds no data and only ties its position to
 * FUTON_ENTITY_TYPE.
 */
package io.github.briravik.entity.custom;

import io.github.briravik.init.blockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FutonBlockEntity extends BlockEntity {
    public FutonBlockEntity(BlockPos pos, BlockState state) {
        // get() resolves the registered type when the entity is built, so blockEntityInit must
        // have registered it by then.
        super(blockEntityInit.FUTON_ENTITY_TYPE.get(), pos, state);
    }
}
