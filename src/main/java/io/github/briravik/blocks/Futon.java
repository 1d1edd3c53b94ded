/*
 * A coloured bed that keeps the vanilla bed's behaviour but gives each placed block a
 * FutonBlockEntity.
 */
package io.github.briravik.blocks;

import io.github.briravik.entity.custom.FutonBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A bed laid on the floor. LivingEntityMixin lowers whoever sleeps on it.
 */
public class Futon extends BedBlock implements EntityBlock {
    public Futon(DyeColor color, Properties properties) {
        super(color, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Replaces the bed's own block entity, so every futon block holds a FutonBlockEntity.
        return new FutonBlockEntity(pos, state);
    }
}
