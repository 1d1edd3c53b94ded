/*
 * Implements a garden surface block whose raked pattern is stored in three boolean properties, at
 * most one of which swapZenBlock leaves true. A hoe in the main hand steps the pattern from smooth
 * to straight, straight to curve, curve to straight-curve and back to straight, while a shovel on
 * any raked state flattens it to smooth. Each change plays a sound and costs one point of tool
 * durability. A horizontal facing taken from the placing player is also kept and turned by rotate
 * and mirror.
 */
package io.github.briravik.blocks;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * The ZEN Garden block that hold all neccessary functions needed by the block to work
 */
public class ZenBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Built once when the class loads; the box spans full height but is inset by 0.0000625 on the
     * four horizontal sides, so outline and collision are a hair narrower than a full cube.
     */
    private static VoxelShape SHAPE = makeShape();
    /**
     * With all three false the surface is smooth; each transition clears the old flag as it sets
     * the new one.
     */
    public static final BooleanProperty STRAIGHT = BooleanProperty.create("straight");
    public static final BooleanProperty CURVE = BooleanProperty.create("curve");
    public static final BooleanProperty STRAIGHT_CURVE = BooleanProperty.create("straight_curve");

    public ZenBlock(Properties pProperties) {
        super(pProperties);
        this.registerDefaultState(
                this.getStateDefinition().any()
                        .setValue(FACING, Direction.NORTH)
                        .setValue(STRAIGHT, Boolean.FALSE)
                        .setValue(CURVE, Boolean.FALSE)
                        .setValue(STRAIGHT_CURVE, Boolean.FALSE)
        );
    }

    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.0000625, 0, 0.0000625, 0.9999375, 1, 0.9999375), BooleanOp.OR);

        return shape;
    }

    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public VoxelShape getCollisionShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public BlockState rotate(BlockState pState, Rotation pRot) {
        return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
    }

    public BlockState mirror(BlockState pState, Mirror pMirror) {
        // Mirroring becomes the rotation that Mirror maps the current facing to, so only FACING
        // changes.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The facing is the player's horizontal look direction at placement, applied over the
        // default state with every pattern cleared.
        return super.getStateForPlacement(pContext)
                .setValue(FACING, pContext.getHorizontalDirection());
    }

    /**
     * swapZenBlock runs on both sides, so its sound and durability calls run on the client too,
     * but only the server writes the new state.
     */
    public ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHitResult) {
        Optional<BlockState> optional = swapZenBlock(pState, pLevel, pPos, pPlayer, pHand);
        if (optional.isPresent()) {
            if (!pLevel.isClientSide) {
                pLevel.setBlockAndUpdate(pPos, optional.get());
            }

            return ItemInteractionResult.sidedSuccess(pLevel.isClientSide);
        } else {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
    }

    public static Optional<BlockState> swapZenBlock(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn) {
        // Off-hand use and players without build permission change nothing.
        if (!player.getAbilities().mayBuild || handIn != InteractionHand.MAIN_HAND) {
            return Optional.empty();
        }
        ItemStack item = player.getItemInHand(handIn);
        // Branches are tried in order and the first match wins; e.g. a hoe on STRAIGHT gives
        // CURVE, on CURVE gives STRAIGHT_CURVE, and on STRAIGHT_CURVE returns to STRAIGHT, so
        // smooth is reached again only with a shovel.
        if ((!state.getValue(STRAIGHT)) && !state.getValue(CURVE) && !state.getValue(STRAIGHT_CURVE) && item.getItem() instanceof HoeItem) {
            // Pitch is random between 0.8 and 1.2: nextFloat in [0, 1) scaled by 0.4 and shifted
            // by 0.8.
            worldIn.playSound(null, pos, SoundEvents.HOE_TILL, SoundSource.BLOCKS, 1.0F, worldIn.getRandom().nextFloat() * 0.4F + 0.8F);
            state = state.setValue(STRAIGHT, true);
            // Damages the tool by one, using the slot it is equipped in.
            item.hurtAndBreak(1, player, player.getEquipmentSlotForItem(item));
            return Optional.of(state);
        }else if(state.getValue(STRAIGHT) && item.getItem() instanceof HoeItem) {
            worldIn.playSound(null, pos, SoundEvents.HOE_TILL, SoundSource.BLOCKS, 1.0F, worldIn.getRandom().nextFloat() * 0.4F + 0.8F);
            state = state.setValue(STRAIGHT, false);
            state = state.setValue(CURVE, true);
            item.hurtAndBreak(1, player, player.getEquipmentSlotForItem(item));
            return Optional.of(state);
        }else if(state.getValue(CURVE) && item.getItem() instanceof HoeItem) {
            worldIn.playSound(null, pos, SoundEvents.HOE_TILL, SoundSource.BLOCKS, 1.0F, worldIn.getRandom().nextFloat() * 0.4F + 0.8F);
            state = state.setValue(CURVE, false);
            state = state.setValue(STRAIGHT_CURVE, true);
            item.hurtAndBreak(1, player, player.getEquipmentSlotForItem(item));
            return Optional.of(state);
        }else if(state.getValue(STRAIGHT_CURVE) && item.getItem() instanceof HoeItem) {
            worldIn.playSound(null, pos, SoundEvents.HOE_TILL, SoundSource.BLOCKS, 1.0F, worldIn.getRandom().nextFloat() * 0.4F + 0.8F);
            state = state.setValue(STRAIGHT_CURVE, false);
            state = state.setValue(STRAIGHT, true);
            item.hurtAndBreak(1, player, player.getEquipmentSlotForItem(item));
            return Optional.of(state);
        }else if((state.getValue(STRAIGHT_CURVE) || state.getValue(STRAIGHT) || state.getValue(CURVE)) && item.getItem() instanceof ShovelItem) {
            worldIn.playSound(null, pos, SoundEvents.SHOVEL_FLATTEN, SoundSource.BLOCKS, 1.0F, worldIn.getRandom().nextFloat() * 0.4F + 0.8F);
            state = state.setValue(STRAIGHT_CURVE, false);
            state = state.setValue(STRAIGHT, false);
            state = state.setValue(CURVE, false);
            item.hurtAndBreak(1, player, player.getEquipmentSlotForItem(item));
            return Optional.of(state);
        }else{
            return Optional.empty();
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // These four properties make up the whole state; the parent builder is not called here.
        pBuilder.add(FACING)
                .add(STRAIGHT)
                .add(STRAIGHT_CURVE)
                .add(CURVE);
    }
}
