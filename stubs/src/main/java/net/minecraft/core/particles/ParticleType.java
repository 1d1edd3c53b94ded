// Stand-in for the host's ParticleType: a registered kind of particle.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /** The stand-in adds every particle, so there is no limit to override. */
    protected ParticleType(boolean overrideLimiter) {}
}
