// Stand-in for Architectury's ArchitecturySpawnEggItem: spawns its entity type where it is used.
package dev.architectury.core.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ArchitecturySpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> entityType;

    public ArchitecturySpawnEggItem(Supplier<? extends EntityType<? extends Mob>> entityType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.entityType = entityType;
    }

    public EntityType<?> getType() { return entityType.get(); }

    /** On the server: a new entity on the clicked face, one egg used up outside creative. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (level.isClientSide) return InteractionResult.SUCCESS;
        // Always offset by the clicked face, unlike the game's spawn egg, which uses the clicked
        // block when it has no collision and retypes a clicked spawner.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Entity entity = entityType.get().create(level);
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        if (!context.getPlayer().isCreative()) context.getItemInHand().shrink(1);
        return InteractionResult.CONSUME;
    }
}
