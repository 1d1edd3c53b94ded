/*
 * An incense block with a LIT state and a block entity that holds a potion effect. useItemOn first
 * handles flint and steel on unlit sticks: it sets LIT on the server and wears the tool. Otherwise
 * it checks for a stack with potion contents and hands the potion's first effect to the
 * IncenseSticksBlockEntity. animateTick emits smoke while LIT, and getTicker drives
 * IncenseSticksBlockEntity.tick for the entity's own work.
 */
package io.github.briravik.blocks;

import io.github.briravik.entity.custom.IncenseSticksBlockEntity;
import io.github.briravik.init.blockEntityInit;
import io.github.briravik.init.particleInit;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Incense sticks. Flint and steel lights them; a potion gives them the effect that
 * IncenseSticksBlockEntity pulses to nearby players while they burn.
 */
public class IncenseSticks extends Block implements EntityBlock {
    /**
     * Reuses the vanilla lit property, which the light function in blockInit reads to give level
     * 7.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public IncenseSticks(Properties properties) {
        super(properties);
        // Sticks start unlit, so they give no light and no smoke until lit.
        this.registerDefaultState(this.getStateDefinition().any().setValue(LIT, false));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Sticks that are already lit skip this branch. The flint and steel then has no potion
        // contents, so the call passes.
        if (stack.is(Items.FLINT_AND_STEEL) && !state.getValue(LIT)) {
            // The pitch falls between 0.8 and just under 1.2.
            level.playSound(null, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.4F + 0.8F);
            if (!level.isClientSide) {
                // Only the server writes the block; the update carries the new LIT state to
                // clients.
                level.setBlockAndUpdate(pos, state.setValue(LIT, true));
            }
            // Costs the tool one point of durability; the slot holding the stack is passed for the
            // break handling.
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        // Only the potion's first effect is kept.
        PotionContents potion = stack.get(DataComponents.POTION_CONTENTS);
        // A stack without potion contents, or a missing or foreign block entity, falls through to
        // the pass below.
        if (potion != null && level.getBlockEntity(pos) instanceof IncenseSticksBlockEntity incense) {
            Iterator<MobEffectInstance> effects = potion.getAllEffects().iterator();
            // A potion with no effects, such as a water bottle, leaves the entity as it was and
            // passes.
            if (effects.hasNext()) {
                if (!level.isClientSide) {
                    // Only the server stores the effect; the client still returns success, so the
                    // hand swings. The potion stack itself is not changed.
                    incense.setEffect(effects.next());
                }
                return ItemInteractionResult.sidedSuccess(level.isClientSide);
            }
        }
        // Lets the default block interaction run next; this class does not override
        // useWithoutItem.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Client side: a wisp of smoke above the sticks while they burn.
     */
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.getValue(LIT)) {
            // One particle per call, at the top centre (x and z +0.5, y +0.8), with no starting
            // velocity.
            level.addParticle(particleInit.INCENSE_SMOKE.get(), pos.getX() + 0.5, pos.getY() + 0.8, pos.getZ() + 0.5, 0.0, 0.0, 0.0);
        }
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new IncenseSticksBlockEntity(pos, state);
    }

    @SuppressWarnings("unchecked")
    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Any other type gets null; the casts adapt the IncenseSticksBlockEntity method reference
        // to the caller's T.
        return type == blockEntityInit.INCENSE_STICKS_ENTITY_TYPE.get() ? (BlockEntityTicker<T>) (BlockEntityTicker<IncenseSticksBlockEntity>) IncenseSticksBlockEntity::tick : null;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT must be listed, or the default state and the light function in blockInit would
        // throw.
        builder.add(LIT);
    }
}
