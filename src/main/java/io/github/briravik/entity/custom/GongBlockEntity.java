/*
 * Tracks a timed ringing state for a gong, together with the side that was struck, and saves and
 * syncs it. startRinging sets the flag, resets the counter, records the direction and sends a
 * block update. While ringing, the static tick raises the counter on every call and notifies
 * comparator-style output neighbours. Once the counter reaches ANIMATION_DURATION, tick clears the
 * flag and sends a final update. The update tag is the full saveAdditional output, so clients see
 * all three fields.
 */
package io.github.briravik.entity.custom;

import io.github.briravik.init.blockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Gong Block Entity - Synchronizes gong state and direction between server and client
 */
public class GongBlockEntity extends BlockEntity {
    public static final int ANIMATION_DURATION = 100; // 5 seconds at 20 TPS
    
    private boolean isRinging = false;
    private int ringingTicks = 0;
    /**
     * Null until the first ring, and never cleared when ringing ends, so it keeps the last struck
     * side.
     */
    private Direction ringDirection; // Which direction was hit
    
    public GongBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.GONG_ENTITY_TYPE.get(), pos, state);
    }
    
    /**
     * Start the gong ringing animation in a specific direction
     */
    public void startRinging(Direction direction) {
        // Striking again mid-ring resets the counter to 0, so the full duration plays from the
        // start.
        this.isRinging = true;
        this.ringingTicks = 0;
        this.ringDirection = direction;
        this.setChanged();
        if (level != null) {
            // UPDATE_ALL updates neighbours and sends the new state to clients.
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }
    
    /**
     * Has no side check, so it counts on whichever side calls it. Neighbours are notified on every
     * ringing tick so output signals can follow the ring.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, GongBlockEntity entity) {
        if (entity.isRinging) {
            entity.ringingTicks++;
            
            // Notify neighbors to update redstone output
            level.updateNeighbourForOutputSignal(pos, state.getBlock());
            
            // Example: after startRinging the counter goes 1, 2, … and on the 100th tick reaches
            // ANIMATION_DURATION. The flag then clears, the counter returns to 0, and one more
            // update and neighbour notification mark the end.
            if (entity.ringingTicks >= ANIMATION_DURATION) {
                entity.isRinging = false;
                entity.ringingTicks = 0;
                level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                level.updateNeighbourForOutputSignal(pos, state.getBlock());
            }
        }
    }
    
    public boolean isRinging() {
        return isRinging;
    }
    
    public int getRingingTicks() {
        return ringingTicks;
    }
    
    public Direction getRingDirection() {
        return ringDirection;
    }
    
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("isRinging", isRinging);
        tag.putInt("ringingTicks", ringingTicks);
        if (ringDirection != null) {
            // The direction is stored as its 3D data value int. When it is null the key is
            // omitted, and loading then leaves ringDirection as it was.
            tag.putInt("ringDirection", ringDirection.get3DDataValue());
        }
    }
    
    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key reads as false or 0, so a tag without these fields means not ringing.
        this.isRinging = tag.getBoolean("isRinging");
        this.ringingTicks = tag.getInt("ringingTicks");
        if (tag.contains("ringDirection")) {
            this.ringDirection = Direction.from3DDataValue(tag.getInt("ringDirection"));
        }
    }
    
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // Reuses saveAdditional so the client gets exactly the saved fields: flag, counter and
        // optional direction.
        this.saveAdditional(tag, registries);
        return tag;
    }
}
