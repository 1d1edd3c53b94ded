/*
 * Checks what the mod's common and client init register once TestWorld has run them. The common
 * test counts entries under the fetzisasiandeco namespace in each built-in registry, plus list
 * sizes, koi attributes and block-item links. The client test checks the renderer chosen for each
 * mod entity and for the gong block entity, the baked koi model layer, and the smoke particle
 * provider.
 */
package io.github.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.briravik.entity.client.GongBlockRenderer;
import io.github.briravik.entity.client.KoiRenderer;
import io.github.briravik.entity.client.ModModelLayers;
import io.github.briravik.entity.client.SeatRendererFixedRotation;
import io.github.briravik.entity.custom.GongBlockEntity;
import io.github.briravik.entity.custom.SeatEntity;
import io.github.briravik.entity.custom.SeatEntityFixedRotation;
import io.github.briravik.init.blockInit;
import io.github.briravik.init.entityInit;
import io.github.briravik.init.itemInit;
import io.github.briravik.init.particleInit;
import io.github.briravik.particle.IncenseSmokeParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    /**
     * Counts only ids in the mod's namespace, so vanilla entries never affect these numbers; they
     * change only when the mod adds or removes registrations.
     */
    private static long modEntries(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("fetzisasiandeco")).count();
    }

    @Test
    void commonInitRegistersEveryPart() {
        // There are 43 blocks but only 40 block items, so three blocks have no item; the gong is
        // one of them, and the last assert shows it as AIR.
        assertEquals(43, modEntries(BuiltInRegistries.BLOCK));
        // 40 items of their own (3 basic, 19 frame, egg, 2 fish, bucket, lily pad, koi egg, 5 banner
        // patterns, 6 creative banners, the pad) and 40 block items.
        assertEquals(80, modEntries(BuiltInRegistries.ITEM));
        assertEquals(19, itemInit.FrameItemList.size());
        assertEquals(12, itemInit.ItemList.size());
        assertEquals(5, modEntries(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(3, modEntries(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(3, modEntries(BuiltInRegistries.SOUND_EVENT));
        assertEquals(2, modEntries(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(1, modEntries(BuiltInRegistries.PARTICLE_TYPE));
        // Koi default attributes must exist, with max health 20.
        assertEquals(20.0, DefaultAttributes.getSupplier(entityInit.KOI.get()).getValue(Attributes.MAX_HEALTH));
        // The pagoda's item is a BlockItem that points back to the same block.
        assertEquals(blockInit.PAGODA.get(), ((BlockItem) blockInit.PAGODA.get().asItem()).getBlock());
        assertEquals(Items.AIR, blockInit.GONG.get().asItem());
    }

    @Test
    void clientInitRegistersRenderersLayerAndParticle() {
        ClientLevel level = new ClientLevel();
        Minecraft.getInstance().level = level;
        var entities = Minecraft.getInstance().getEntityRenderDispatcher();
        // The koi is built through its registered entity type in the client level, and the
        // renderer chosen for it must be KoiRenderer.
        assertInstanceOf(KoiRenderer.class, entities.getRenderer(entityInit.KOI.get().create(level)));
        assertInstanceOf(SeatRendererFixedRotation.class, entities.getRenderer(new SeatEntityFixedRotation(level)));
        // The plain seat maps to NoopRenderer and so draws nothing, unlike the fixed-rotation seat
        // above.
        assertInstanceOf(NoopRenderer.class, entities.getRenderer(new SeatEntity(level)));
        GongBlockEntity gong = new GongBlockEntity(BlockPos.ZERO, blockInit.GONG_FRAME.get().defaultBlockState());
        assertInstanceOf(GongBlockRenderer.class, Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(gong));
        // Baking the koi layer must give a model that has a child part named "koi".
        assertTrue(new EntityRendererProvider.Context().bakeLayer(ModModelLayers.KOI_LAYER).hasChild("koi"));
        assertInstanceOf(IncenseSmokeParticle.class, Minecraft.getInstance().particleEngine.createParticle(particleInit.INCENSE_SMOKE.get(), 0, 0, 0, 0, 0, 0));
    }
}
