// Stand-in for the host's ParticleRenderType: how a particle would be drawn.
package net.minecraft.client.particle;

public enum ParticleRenderType {
    PARTICLE_SHEET_TRANSLUCENT
}
