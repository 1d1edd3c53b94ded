package io.github.briravik.mixin;

import io.github.briravik.blocks.Futon;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adjusts the sleeping position for futons: after vanilla has placed the
 * entity on the bed, entities on a futon are lowered by 0.375 blocks.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Shadow of the vanilla getter; read and written through the entity itself, not this mixin
     * instance.
     */
    @Shadow
    public abstract Optional<BlockPos> getSleepingPos();

    /**
     * TAIL runs after vanilla has set the bed position, so the lowering is not overwritten by it.
     */
    @Inject(method = "setPosToBed(Lnet/minecraft/core/BlockPos;)V", at = @At("TAIL"))
    private void adjustFutonSleepingPosition(BlockPos pos, CallbackInfo ci) {
        // Cast through Object because the mixin class is not a LivingEntity subtype at compile
        // time.
        LivingEntity entity = (LivingEntity)(Object)this;
        if (entity.level() != null) {
            // pos is the bed block passed to setPosToBed, not the entity's own position.
            BlockState state = entity.level().getBlockState(pos);
            if (state.getBlock() instanceof Futon) {
                // Lower the sleeper by 0.375 blocks (6px).
                Vec3 currentPos = entity.position();
                // Applied on every setPosToBed call on a futon, always relative to the position
                // vanilla just set.
                entity.setPos(currentPos.x, currentPos.y - 0.375, currentPos.z);
            }
        }
    }
}
