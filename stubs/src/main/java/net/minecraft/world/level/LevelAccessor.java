// Stand-in for the host's LevelAccessor: a level as blocks see it during shape updates.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {}
