// Stand-in for the host's Bootstrap: registers the vanilla entries before mods load.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        // Loading each class runs its registrations.
        Object[] loaded = { SoundEvents.HOE_TILL, Blocks.AIR, Items.AIR, MobEffects.MOVEMENT_SPEED };
    }
}
