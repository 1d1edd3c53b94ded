package io.github.briravik;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Starts the mod once, as the loader does, and plays a player's clicks in a stand-in level.
 */
public final class TestWorld {
    static {
        Bootstrap.bootStrap();
        FetzisAsianDeco.init();
        FetzisAsianDecoClient.init();
    }

    public static void start() {}

    /** A survival player at the origin looking the given way (yaw 180 is north). */
    public static Player player(Level level, float yRot, ItemStack held) {
        Player player = new Player(level);
        player.setYRot(yRot);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        return player;
    }

    public static BlockHitResult hit(BlockPos pos, Direction face, double dx, double dz) {
        return new BlockHitResult(new Vec3(pos.getX() + dx, pos.getY() + 0.5, pos.getZ() + dz), face, pos, false);
    }

    /** Places the item's block at an air position, clicked on the given face. */
    public static void place(Level level, Player player, ItemLike item, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos, face, 0.5, 0.5)));
    }

    /** Uses the block with whatever the player holds in the main hand. */
    public static InteractionResult use(Level level, Player player, BlockHitResult hit) {
        return level.getBlockState(hit.getBlockPos()).useItemOn(player.getItemInHand(InteractionHand.MAIN_HAND), level, player, InteractionHand.MAIN_HAND, hit);
    }

    public static InteractionResult use(Level level, Player player, BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return use(level, player, hit(pos, Direction.NORTH, 0.5, 0.5));
    }
}
