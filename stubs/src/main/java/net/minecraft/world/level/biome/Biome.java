// Stand-in for the host's Biome: a kind of landscape.
package net.minecraft.world.level.biome;

public class Biome {}
