package io.github.briravik.entity.custom;

import io.github.briravik.init.entityInit;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An invisible entity a player sits on. It goes away once nobody sits on it.
 */
public class SeatEntity extends Entity {
    public SeatEntity(Level level) {
        this(entityInit.SEAT.get(), level);
    }

    protected SeatEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide && this.getPassengers().isEmpty()) {
            this.discard();
        }
    }
}
