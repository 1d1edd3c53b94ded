// Stand-in for the host's MobEffect: a status effect such as speed.
package net.minecraft.world.effect;

public class MobEffect {}
