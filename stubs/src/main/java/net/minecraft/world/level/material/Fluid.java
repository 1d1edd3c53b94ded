// Stand-in for the host's Fluid: a kind of liquid.
package net.minecraft.world.level.material;

public class Fluid {}
