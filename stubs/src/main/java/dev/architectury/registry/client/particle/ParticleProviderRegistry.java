// Stand-in for the host's ParticleProviderRegistry: particle types to deferred providers.
package dev.architectury.registry.client.particle;

import java.util.LinkedHashMap;
import java.util.Map;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public final class ParticleProviderRegistry {
    private static final Map<RegistrySupplier<? extends ParticleType<?>>, DeferredParticleProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends ParticleOptions> void register(RegistrySupplier<? extends ParticleType<T>> type, DeferredParticleProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    // Read by the host when it builds particles.
    public static Map<RegistrySupplier<? extends ParticleType<?>>, DeferredParticleProvider<?>> providers() { return PROVIDERS; }

    @FunctionalInterface
    public interface DeferredParticleProvider<T extends ParticleOptions> {
        ParticleProvider<T> create(ExtendedSpriteSet spriteSet);
    }

    /**
     * Adds nothing to SpriteSet here; Architectury's ExtendedSpriteSet also gives its atlas and
     * its list of sprites.
     */
    public interface ExtendedSpriteSet extends SpriteSet {}
}
