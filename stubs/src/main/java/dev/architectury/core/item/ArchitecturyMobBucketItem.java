// Stand-in for Architectury's ArchitecturyMobBucketItem: a bucket holding a mob, set free where it is emptied.
package dev.architectury.core.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class ArchitecturyMobBucketItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> entityType;

    public ArchitecturyMobBucketItem(Supplier<? extends EntityType<? extends Mob>> entity, Supplier<? extends Fluid> fluid, Supplier<? extends SoundEvent> sound, Item.Properties properties) {
        super(properties);
        this.entityType = entity;
    }

    /** What the game does once the water is poured out: the mob comes back with its bucket data. */
    public void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) {
        if (level.isClientSide) return;
        Entity entity = entityType.get().create(level);
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (entity instanceof Bucketable bucketable) {
            bucketable.loadFromBucketTag(stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag());
        }
        level.addFreshEntity(entity);
    }
}
