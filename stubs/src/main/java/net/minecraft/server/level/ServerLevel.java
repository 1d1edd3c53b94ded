// Stand-in for the host's ServerLevel: the server's level.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false, new ServerChunkCache()); }

    @Override
    public ServerChunkCache getChunkSource() { return (ServerChunkCache) super.getChunkSource(); }
}
