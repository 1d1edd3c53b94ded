/*
 * Hand rail with two texture slots, held in a double framed block entity, plus side pieces added
 * by clicking with the rail itself. On the server, a held block item other than this rail fills
 * texture 1, then texture 2, one per click. If no slot takes it, or the hand holds this rail, the
 * hit position inside the block picks a side. Holding the rail then switches that side's property
 * on and counts it in DROPS. Breaking in survival drops both stored textures.
 */
package io.github.briravik.blocks.FramedBlocks;

import io.github.briravik.blocks.HandRail;
import io.github.briravik.entity.custom.DoubleFramedBlockEntityBase;
import io.github.briravik.entity.custom.DoubleFramedBlockEntityFactory;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class HandRailFramedBlock extends HandRail implements EntityBlock {
	
	public HandRailFramedBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		ItemStack heldItem = player.getItemInHand(hand);
		// Client clicks skip both the texture and the side logic and just return SUCCESS at the
		// end.
		if (!world.isClientSide && heldItem.getItem() instanceof BlockItem blockItem) {
				// Holding this rail never sets a texture; the click goes on to the side logic
				// instead.
				boolean isSameBlock = (blockItem.getBlock() == this);
				// Other framed blocks of this mod are refused as textures and pass to the default
				// interaction.
				if (!isSameBlock && (blockItem.getBlock().arch$registryName().getNamespace().equals("fetzisasiandeco")) && (blockItem.getBlock().arch$registryName().toString().contains("framed_block") ||  blockItem.getBlock().arch$registryName().toString().contains("framed_double_block"))) {
					return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
				}
				BlockEntity blockEntity = world.getBlockEntity(pos);
				if (blockEntity instanceof DoubleFramedBlockEntityBase framedBlockEntity) {
					// Slot 1 is filled first. The same entity is checked again below, so the next
					// click with a block fills slot 2 once slot 1 is set.
					if (!framedBlockEntity.hasTexture1() && !isSameBlock) {
						framedBlockEntity.setTexture1(blockItem.getBlock().arch$registryName().toString());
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
				if (blockEntity instanceof DoubleFramedBlockEntityBase secondFramedBlockEntity) {
					// Once both slots are filled, block items fall through to the side logic,
					// where only this rail's item has any effect.
					if (!secondFramedBlockEntity.hasTexture2() && !isSameBlock) {
						secondFramedBlockEntity.setTexture2(blockItem.getBlock().arch$registryName().toString());
						secondFramedBlockEntity.setChanged();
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
		}
		if(!world.isClientSide){
			// X and Z are the hit's offset inside the block, from 0 to 1 along each axis.
			double X = hit.getLocation().x-hit.getBlockPos().getX();
			double Z = hit.getLocation().z-hit.getBlockPos().getZ();
			
			Direction blockFacing = state.getValue(FACING);
			Direction hitDirection = null;
			
			// For a rail facing north or south, X picks the side: below 0.33 is WEST, above 0.66
			// is EAST, and the middle third is the side opposite FACING. For example, FACING NORTH
			// with X = 0.5 gives SOUTH. An X of exactly 0.33 or 0.66 matches no branch, so
			// hitDirection stays null.
			if (blockFacing == Direction.NORTH || blockFacing == Direction.SOUTH) {
				if (X < 0.33) {
					hitDirection = Direction.WEST;
				} else if (X > 0.66) {
					hitDirection = Direction.EAST;
				} else if (0.33 < X && X < 0.66) {
					if (blockFacing == Direction.NORTH) {
						hitDirection = Direction.SOUTH;
					}
					if (blockFacing == Direction.SOUTH) {
						hitDirection = Direction.NORTH;
					}
				}
			} else if (blockFacing == Direction.WEST || blockFacing == Direction.EAST){
				// Rails facing east or west use Z the same way, with low Z as NORTH, high Z as
				// SOUTH, and the middle third opposite FACING.
				if (Z < 0.33) {
					hitDirection = Direction.NORTH;
				} else if (Z > 0.66) {
					hitDirection = Direction.SOUTH;
				} else if (0.33 < Z && Z < 0.66) {
					if (blockFacing == Direction.WEST) {
						hitDirection = Direction.EAST;
					}
					if (blockFacing == Direction.EAST) {
						hitDirection = Direction.WEST;
					}
				}
			}
			
			// A null hitDirection adds nothing, and the method still returns SUCCESS.
			if (hitDirection != null) {
				// DROPS counts pieces, and each added side raises it by one. For example, DROPS 1
				// with NORTH false becomes NORTH true and DROPS 2, using one rail outside
				// creative.
				int dropAmount = state.getValue(DROPS);
				// Only this rail's own item adds sides; any other item leaves the state unchanged.
				if (heldItem.getItem() == this.asItem()) {
					// A side is added only if it is not already present. hitDirection has a single
					// value, so at most one of the four branches runs.
					if(hitDirection == Direction.NORTH && !state.getValue(NORTH)) {
						world.setBlockAndUpdate(pos, state.setValue(NORTH, true).setValue(DROPS, dropAmount+1));
						if (!player.isCreative()) {
							heldItem.shrink(1);
						}
						// The pitch is 0.8 plus up to 0.4, so between 0.8 and 1.2.
						world.playSound(null, pos, this.soundType.getPlaceSound(), SoundSource.BLOCKS, 1.0F, (world.getRandom().nextFloat() * 0.4F) + 0.8F); 
					}
					if(hitDirection == Direction.EAST && !state.getValue(EAST)) {
						world.setBlockAndUpdate(pos, state.setValue(EAST, true).setValue(DROPS, dropAmount+1));
						if (!player.isCreative()) {
							heldItem.shrink(1);
						}
						world.playSound(null, pos, this.soundType.getPlaceSound(), SoundSource.BLOCKS, 1.0F, (world.getRandom().nextFloat() * 0.4F) + 0.8F); 
					}
					if(hitDirection == Direction.SOUTH && !state.getValue(SOUTH)) {
						world.setBlockAndUpdate(pos, state.setValue(SOUTH, true).setValue(DROPS, dropAmount+1));
						if (!player.isCreative()) {
							heldItem.shrink(1);
						}
						world.playSound(null, pos, this.soundType.getPlaceSound(), SoundSource.BLOCKS, 1.0F, (world.getRandom().nextFloat() * 0.4F) + 0.8F); 
					}
					if(hitDirection == Direction.WEST && !state.getValue(WEST)) {
						world.setBlockAndUpdate(pos, state.setValue(WEST, true).setValue(DROPS, dropAmount+1));
						if (!player.isCreative()) {
							heldItem.shrink(1);
						}
						world.playSound(null, pos, this.soundType.getPlaceSound(), SoundSource.BLOCKS, 1.0F, (world.getRandom().nextFloat() * 0.4F) + 0.8F); 
					}
				}
			}
		}
    // Every path that reaches here reports SUCCESS, even when nothing changed.
    return ItemInteractionResult.SUCCESS;
	}

	@Override
	public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState state, Player player) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity instanceof DoubleFramedBlockEntityBase framedBlockEntity) {
			if (!player.isCreative()) { // Only drop the texture blocks if the player is not in creative mode
				String textureId1 = framedBlockEntity.getTexture1();
				// Each slot is dropped on its own, so a rail with only slot 1 filled drops one
				// block; unknown ids resolve to air and are skipped.
				if (textureId1 != null) {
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
		}
		super.playerWillDestroy(world, pos, state, player);
		return state;
	}

	@Override
	public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only replacement by a different block removes the entity. Adding sides changes the state
		// but keeps the block, so the textures stay.
		if (state.getBlock() != newState.getBlock()) {
			BlockEntity blockEntity = world.getBlockEntity(pos);
			if (blockEntity instanceof DoubleFramedBlockEntityBase) {
				world.removeBlockEntity(pos);
			}
		}
		super.onRemove(state, world, pos, newState, isMoving);
	}

	@Override
	public @Nullable <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> blockEntityType) {
		// There is no ticker; the double entity does no per-tick work.
		return null;
	}

	@Override
	public @Nullable BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
		// The double factory provides the two-slot entity that the casts in this class expect.
		return DoubleFramedBlockEntityFactory.create(pPos, pState);
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> pTooltip, TooltipFlag pFlag) {
		super.appendHoverText(stack, context, pTooltip, pFlag);
		// Same layout as the single framed blocks, but using the double-block detail keys.
		if (Screen.hasShiftDown()) {
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_2"));
			pTooltip.add(Component.empty());
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.framed_double_block.detailed_1"));
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.framed_double_block.detailed_2"));
		} else {
			pTooltip.add(Component.translatable("tooltip.fetzisasiandeco.shift_1"));
		}
	}
}
