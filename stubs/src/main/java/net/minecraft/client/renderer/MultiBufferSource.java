// Stand-in for the host's MultiBufferSource: buffers nothing is drawn into.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
