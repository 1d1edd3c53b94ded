// Stand-in for the host's AbstractFish: a fish that a water bucket picks up.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Extends Mob directly; the host's AbstractFish extends WaterAnimal.
 */
public abstract class AbstractFish extends Mob implements Bucketable {
    public AbstractFish(EntityType<?> type, Level level) { super(type, level); }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return Bucketable.bucketMobPickup(player, hand, this).orElse(super.mobInteract(player, hand));
    }
}
