/*
 * Fence gate that can carry one texture block, held in a framed block entity. Clicking with a
 * block item stores that block's registry id once and uses up one item outside creative. An empty
 * hand or a non-block item toggles the gate instead. Breaking it in survival drops the stored
 * texture block, and the entity is removed only when the block itself is replaced.
 */
package io.github.briravik.blocks.FramedBlocks;

import io.github.briravik.entity.custom.FramedBlockEntityBase;
import io.github.briravik.entity.custom.FramedBlockEntityFactory;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class FenceGateBlockFramedBlock extends FenceGateBlock implements EntityBlock {


	/**
	 * FenceGateBlock takes the wood type first, so the two arguments are passed on in swapped
	 * order.
	 */
	public FenceGateBlockFramedBlock(BlockBehaviour.Properties properties, WoodType woodType) {
		super(woodType, properties);
	}
	
	@Override
	public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		ItemStack heldItem = player.getItemInHand(hand);
		// Any non-empty block item is treated as a texture candidate; an empty hand or a non-block
		// item goes to the else branch and toggles the gate.
		if (!heldItem.isEmpty() && heldItem.getItem() instanceof BlockItem blockItem) {
			// Framed blocks of this mod are never stored as a texture. They are matched by
			// namespace plus either id fragment, and the click goes on to the default block
			// interaction.
			if ((blockItem.getBlock().arch$registryName().getNamespace().equals("fetzisasiandeco")) && (blockItem.getBlock().arch$registryName().toString().contains("framed_block") ||  blockItem.getBlock().arch$registryName().toString().contains("framed_double_block"))) {
				return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
			}
			BlockEntity blockEntity = world.getBlockEntity(pos);
			if (blockEntity instanceof FramedBlockEntityBase framedBlockEntity) {
				// The texture is set only once; if one is already stored, the click passes on
				// below, and the held block is neither stored nor consumed.
				if (!framedBlockEntity.hasTexture()) {
					framedBlockEntity.setTexture(blockItem.getBlock().arch$registryName().toString());
					framedBlockEntity.setChanged();
					// Update the block in the world to reflect the change
					world.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
					if (!player.isCreative()) {
						heldItem.shrink(1);
					}
					// Play place sound
					world.playSound(null, pos, blockItem.getBlock().defaultBlockState().getSoundType().getPlaceSound(), SoundSource.BLOCKS, 1.0F, 1.0F);
					return ItemInteractionResult.SUCCESS;
				}
			}
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		} else {
			// change facing rotation

			if (player.getDirection().equals(Direction.NORTH) && state.getValue(FACING).equals(Direction.SOUTH)) {
				// When the player looks the opposite way to FACING, the gate first turns to the
				// player's direction; e.g. FACING SOUTH with the player looking NORTH becomes
				// FACING NORTH, and then OPEN flips. All other combinations keep FACING.
				state = state.setValue(FACING, Direction.NORTH);
			} else if (player.getDirection().equals(Direction.SOUTH) && state.getValue(FACING).equals(Direction.NORTH)) {
				state = state.setValue(FACING, Direction.SOUTH);
			} else if (player.getDirection().equals(Direction.WEST) && state.getValue(FACING).equals(Direction.EAST)) {
				state = state.setValue(FACING, Direction.WEST);
			} else if (player.getDirection().equals(Direction.EAST) && state.getValue(FACING).equals(Direction.WEST)) {
				state = state.setValue(FACING, Direction.EAST);
			}
			// cycle flips the boolean OPEN, so the same click opens a closed gate and closes an
			// open one.
			state = state.cycle(OPEN);
			// UPDATE_CLIENTS sends the change to clients without neighbour updates.
			world.setBlock(pos, state, Block.UPDATE_CLIENTS);
			// The sound follows the new OPEN value, with a pitch of 0.8 plus up to 0.2, so between
			// 0.8 and 1.0.
			if (state.getValue(OPEN)) {
				world.playSound(null, pos, SoundEvents.FENCE_GATE_OPEN, SoundSource.BLOCKS, 0.5F, world.random.nextFloat() * 0.2F + 0.8F);
			} else {
				world.playSound(null, pos, SoundEvents.FENCE_GATE_CLOSE, SoundSource.BLOCKS, 0.5F, world.random.nextFloat() * 0.2F + 0.8F);
			}
			return ItemInteractionResult.SUCCESS;
		}
	}
	
	
	@Override
	public @Nullable <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> blockEntityType) {
		// There is no ticker, so the framed entity does no per-tick work.
		return null;
	}
	
	@Override
	public @Nullable BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
		return FramedBlockEntityFactory.create(pPos, pState);
	}

	@Override
	public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block removes the entity. Toggling OPEN keeps the same
		// block, so the stored texture survives.
		if (state.getBlock() != newState.getBlock()) {
			BlockEntity blockEntity = world.getBlockEntity(pos);
			if (blockEntity instanceof FramedBlockEntityBase) {
				world.removeBlockEntity(pos);
			}
		}
		super.onRemove(state, world, pos, newState, isMoving);
	}
	
	@Override
	public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState state, Player player) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity instanceof FramedBlockEntityBase framedBlockEntity) {
			if (!player.isCreative()) { // Only drop the texture block if the player is not in creative mode
				String textureId = framedBlockEntity.getTexture();
				if (textureId != null) {
					// BLOCK is a defaulted registry, so an unknown id resolves to air, which the
					// next check skips.
					Block textureBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(textureId));
					if (textureBlock != Blocks.AIR) {
						popResource(world, pos, new ItemStack(textureBlock));
					}
				}
			}
		}
		// The parent's result is ignored and the incoming state is returned.
		super.playerWillDestroy(world, pos, state, player);
		return state;
	}
	
	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> pTooltip, TooltipFlag pFlag) {
		super.appendHoverText(stack, context, pTooltip, pFlag);
		// With shift held, the tooltip shows the hint, a blank line and the two detailed lines;
		// otherwise it shows only the short hint.
		if (Screen.hasShiftDown()) {
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_2"));
			pTooltip.add(Component.empty());
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.framed_block.detailed_1"));
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.framed_block.detailed_2"));
		} else {
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_1"));
		}
	}
}
