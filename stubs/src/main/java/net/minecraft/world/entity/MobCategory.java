// Stand-in for the host's MobCategory: the spawning group of an entity type.
package net.minecraft.world.entity;

public enum MobCategory { MISC, WATER_AMBIENT }
