// Stand-in for the host's LevelLightEngine: the stand-in keeps no light map, so a check has nothing to redo.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    public void checkBlock(BlockPos pos) {}
}
