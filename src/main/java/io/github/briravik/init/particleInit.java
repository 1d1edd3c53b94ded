/*
 * Registers the mod's particle types through an Architectury deferred register. Entries are queued
 * when the class loads, and init() later hands the whole queue to the platform, which puts the
 * types into the game's particle registry.
 */
package io.github.briravik.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.FetzisAsianDeco;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

/**
 * Any particle added as a field here is queued at class load, so it is included in the single
 * register() call in init().
 */
public class particleInit {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create("fetzisasiandeco", Registries.PARTICLE_TYPE);

    /**
     * The smoke that lit incense sticks give off, fetzisasiandeco:incense_smoke.
     */
    public static final RegistrySupplier<SimpleParticleType> INCENSE_SMOKE = PARTICLE_TYPES.register("incense_smoke", () -> new SimpleParticleType(false));

    public static void init() {
        FetzisAsianDeco.LOGGER.debug("[FETZISASIANDECO] Registered PARTICLES for fetzisasiandeco");
        // INCENSE_SMOKE was queued when this class loaded, so this call registers it together with
        // the register.
        PARTICLE_TYPES.register();
    }
}
