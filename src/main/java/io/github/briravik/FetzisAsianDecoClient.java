/*
 * Gives the entity and block entity types registered by the common init their client-side
 * renderers. It also gives the koi its model layer and the incense smoke particle its provider.
 * Without these, the koi and fixed seat entities and the gong could not be drawn.
 */
package io.github.briravik;

import dev.architectury.registry.client.level.entity.EntityModelLayerRegistry;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import dev.architectury.registry.client.particle.ParticleProviderRegistry;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import io.github.briravik.entity.client.GongBlockRenderer;
import io.github.briravik.entity.client.KoiModel;
import io.github.briravik.entity.client.KoiRenderer;
import io.github.briravik.entity.client.ModModelLayers;
import io.github.briravik.entity.client.SeatRendererFixedRotation;
import io.github.briravik.init.blockEntityInit;
import io.github.briravik.init.entityInit;
import io.github.briravik.init.particleInit;
import io.github.briravik.particle.IncenseSmokeParticle;

import net.minecraft.client.renderer.entity.NoopRenderer;

/**
 * Client entry point, called after FetzisAsianDeco.init(): registers the renderers, the koi model
 * layer and the incense smoke particle provider.
 */
public class FetzisAsianDecoClient {
    public static void init() {
        EntityRendererRegistry.register(entityInit.KOI, KoiRenderer::new);
        EntityRendererRegistry.register(entityInit.FIXED_SEAT, SeatRendererFixedRotation::new);
        // The free seat is never drawn.
        EntityRendererRegistry.register(entityInit.SEAT, NoopRenderer::new);
        // Unlike the entity registrations above, this resolves the type with get() right here, so
        // the block entity types must already be registered when this runs.
        BlockEntityRendererRegistry.register(blockEntityInit.GONG_ENTITY_TYPE.get(), GongBlockRenderer::new);
        // The mesh for KOI_LAYER comes from KoiModel.createBodyLayer, whose part names the koi
        // animations target.
        EntityModelLayerRegistry.register(ModModelLayers.KOI_LAYER, KoiModel::createBodyLayer);
        ParticleProviderRegistry.register(particleInit.INCENSE_SMOKE, IncenseSmokeParticle.Provider::new);
    }
}
