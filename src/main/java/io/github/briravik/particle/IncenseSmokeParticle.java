/*
 * A client-only particle that throws away the spawn velocity it is given, drifts slowly upward
 * through a small negative gravity without colliding with blocks, and fades from 0.85 alpha to
 * zero over 100 ticks. The nested provider holds the sprite set and hands it to each particle,
 * which picks its animation frame from that set on construction and again on every tick.
 */
package io.github.briravik.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Incense smoke particle: slow upward drift, no block collision and a linear
 * alpha fade over its lifetime.
 */
@OnlyIn(Dist.CLIENT)
public class IncenseSmokeParticle extends TextureSheetParticle {

    // ── Appearance ────────────────────────────────────────────────────────────
    private static final float  SIZE          = 0.20F;
    private static final int    LIFETIME      = 100;     // 5 seconds at 20 TPS
    private static final float  GRAVITY       = -0.005F; // very slight upward drift
    private static final float  ALPHA_START   = 0.85F;   // initial alpha
    /**
     * At zero the turbulence lines in tick add nothing; a positive value adds a random x/z push of
     * up to plus or minus half of it per tick.
     */
    private static final double WIGGLE        = 0.0;     // no X/Z turbulence

    private final SpriteSet spriteSet;

    protected IncenseSmokeParticle(ClientLevel level, double x, double y, double z,
                                   double xSpeed, double ySpeed, double zSpeed,
                                   SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);

        // Ignore provided velocities — we drive motion ourselves
        this.xd = 0;
        this.yd = 0;
        this.zd = 0;

        this.spriteSet = spriteSet;

        // Small random size variation
        this.quadSize  = 0.1F + random.nextFloat() * 0.12F;
        // The lifetime also sets the fade in tick: age/lifetime reaches 1 at the end, so alpha
        // ends at 0.
        this.lifetime  = LIFETIME;
        this.gravity   = GRAVITY;
        this.alpha     = ALPHA_START;
        this.hasPhysics = false; // no block collision

        // Sets the frame for age 0 so the particle has a sprite before its first tick.
        setSpriteFromAge(spriteSet);
    }

    // ── Tick ─────────────────────────────────────────────────────────────────

    @Override
    public void tick() {
        // Records the last position so rendering can interpolate between ticks.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;

        // X/Z turbulence, scaled by WIGGLE
        this.xd += (random.nextDouble() - 0.5) * WIGGLE;
        this.zd += (random.nextDouble() - 0.5) * WIGGLE;

        // The base tick also advances age and removes the particle once its lifetime is used up.
        super.tick(); // applies velocity + gravity

        // Frames advance in proportion to age/lifetime, so the animation spans the whole life; the
        // fade below then gives, for example at age 50 of 100, 0.85 * 0.5 = 0.425.
        setSpriteFromAge(spriteSet);

        // Fade alpha linearly over the full lifetime
        this.alpha = ALPHA_START * (1.0F - (float) this.age / this.lifetime);
    }

    // ── Render ───────────────────────────────────────────────────────────────

    @Override
    public ParticleRenderType getRenderType() {
        // A translucent sheet is needed for the per-tick alpha to be blended; an opaque sheet
        // would not show the fade.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    // ── Provider ─────────────────────────────────────────────────────────────

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            // The velocities are passed through but zeroed by the constructor.
            return new IncenseSmokeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }
}
