package io.github.briravik.entity.custom;

import io.github.briravik.init.entityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A seat turned to the block it belongs to, e.g. a chair's facing.
 */
public class SeatEntityFixedRotation extends SeatEntity {
    public SeatEntityFixedRotation(Level level) {
        super(entityInit.FIXED_SEAT.get(), level);
    }

    /**
     * On the server, puts a seat at the block's centre, raised by yOffset (lowered when negative)
     * and turned to the direction, and seats the player on it.
     */
    public static ItemInteractionResult createItemInteraction(Level level, BlockPos pos, double yOffset, Player player, Direction direction) {
        if (!level.isClientSide) {
            Vec3 seatPos = Vec3.atCenterOf(pos).add(0.0, yOffset, 0.0);
            SeatEntityFixedRotation seat = new SeatEntityFixedRotation(level);
            seat.setPos(seatPos.x, seatPos.y, seatPos.z);
            seat.setYRot(direction.toYRot());
            level.addFreshEntity(seat);
            player.startRiding(seat);
            player.setYRot(direction.toYRot());
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
