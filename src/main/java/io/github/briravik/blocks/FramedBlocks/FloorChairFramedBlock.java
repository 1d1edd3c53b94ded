/*
 * Floor chair that stores one texture block in a framed block entity and otherwise seats the
 * player. On the server, clicking with a block item stores its registry id once and uses up one
 * item outside creative. Any other click, and every click on the client, goes to the seat helper
 * with the chair's FACING. Breaking it in survival drops the stored texture, and the tooltip
 * depends on shift.
 */
package io.github.briravik.blocks.FramedBlocks;

import io.github.briravik.blocks.FloorChair;
import io.github.briravik.entity.custom.FramedBlockEntityBase;
import io.github.briravik.entity.custom.FramedBlockEntityFactory;
import io.github.briravik.entity.custom.SeatEntityFixedRotation;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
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

public class FloorChairFramedBlock extends FloorChair implements EntityBlock {

	public FloorChairFramedBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		ItemStack heldItem = player.getItemInHand(hand);
		// The texture check runs only on the server; client clicks skip it and reach the seat call
		// below, while a server-side block item always returns inside this branch.
		if (!world.isClientSide && heldItem.getItem() instanceof BlockItem blockItem) {
			// Framed blocks of this mod are refused as textures, matched by namespace and id
			// fragment, and the click passes to the default interaction.
			if ((blockItem.getBlock().arch$registryName().getNamespace().equals("fetzisasiandeco")) && (blockItem.getBlock().arch$registryName().toString().contains("framed_block") ||  blockItem.getBlock().arch$registryName().toString().contains("framed_double_block"))) {
				return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
			}
			BlockEntity blockEntity = world.getBlockEntity(pos);
			if (blockEntity instanceof FramedBlockEntityBase framedBlockEntity) {
				// Only an empty texture slot is filled; otherwise the click passes to the default
				// interaction without using the item.
				if (!framedBlockEntity.hasTexture()) {
					framedBlockEntity.setTexture(blockItem.getBlock().arch$registryName().toString());
					framedBlockEntity.setChanged();
					// UPDATE_ALL pushes the unchanged state to clients so the texture redraws.
					world.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
					if (!player.isCreative()) {
						// Creative players keep the item.
						heldItem.shrink(1);
					}
					world.playSound(null, pos, blockItem.getBlock().defaultBlockState().getSoundType().getPlaceSound(), SoundSource.BLOCKS, 1.0F, 1.0F);
					return ItemInteractionResult.SUCCESS;
				}
			}
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		}
		// Seat creation receives the chair's position, the fixed offset shown, the player and the
		// block's FACING.
		return SeatEntityFixedRotation.createItemInteraction(world, pos, -0.15, player, state.getValue(FACING));
	}
	
	@Override
	public @Nullable BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
		// Supplies the framed entity that useItemOn and playerWillDestroy read and write.
		return FramedBlockEntityFactory.create(pPos, pState);
	}

	@Override
	public @Nullable <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> blockEntityType) {
		// There is no ticker, so the entity does no per-tick work.
		return null;
	}

	@Override
	public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// The entity is removed only when the block itself changes, so state-only updates keep the
		// stored texture.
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
					// Unknown ids resolve to air in the defaulted block registry, and the air
					// check skips them.
					Block textureBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(textureId));
					if (textureBlock != Blocks.AIR) {
						popResource(world, pos, new ItemStack(textureBlock));
					}
				}
			}
		}
		super.playerWillDestroy(world, pos, state, player);
		// The incoming state is returned rather than the parent's result.
		return state;
	}

	@Override
		public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> pTooltip, TooltipFlag pFlag) {
		super.appendHoverText(stack, context, pTooltip, pFlag);
		// With shift held, the tooltip shows the hint, a blank line and two detailed lines;
		// without shift, only the hint.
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
