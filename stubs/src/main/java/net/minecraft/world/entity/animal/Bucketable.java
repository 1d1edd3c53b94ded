// Stand-in for the host's Bucketable: a mob that a water bucket picks up.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public interface Bucketable {
    ItemStack getBucketItemStack();
    void saveToBucketTag(ItemStack bucket);
    void loadFromBucketTag(CompoundTag tag);

    /** With a water bucket in hand: the mob goes into the bucket, which replaces the water bucket. */
    static <T extends LivingEntity & Bucketable> Optional<InteractionResult> bucketMobPickup(Player player, InteractionHand hand, T entity) {
        if (!player.getItemInHand(hand).is(Items.WATER_BUCKET) || !entity.isAlive()) return Optional.empty();
        ItemStack bucket = entity.getBucketItemStack();
        entity.saveToBucketTag(bucket);
        player.setItemInHand(hand, bucket);
        entity.discard();
        return Optional.of(InteractionResult.sidedSuccess(entity.level().isClientSide));
    }
}
