// Stand-in for the host's ServerChunkCache: the stand-in has no players to resend changed blocks to.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
    public void blockChanged(BlockPos pos) {}
}
