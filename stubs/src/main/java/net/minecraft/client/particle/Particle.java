// Stand-in for the host's Particle: position, speed, age and a plain physics tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xo, yo, zo, xd, yd, zd;
    protected int age, lifetime;
    protected float gravity, alpha = 1.0F;
    protected boolean hasPhysics = true, removed;
    protected final RandomSource random = RandomSource.create();

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = xo = x; this.y = yo = y; this.z = zo = z;
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void tick() {
        xo = x; yo = y; zo = z;
        // With ++age a particle of lifetime 3 is removed on its third tick; the game tests age++
        // and removes it on the fourth.
        if (++age >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        // Moves without any block collision and ignores hasPhysics, unlike the game's move().
        x += xd; y += yd; z += zd;
        xd *= 0.98; yd *= 0.98; zd *= 0.98;
    }

    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    public abstract ParticleRenderType getRenderType();

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getAlpha() { return alpha; }
}
