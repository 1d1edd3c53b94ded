/*
 * Declares the mod's sound events in a deferred register and registers them when init is called.
 */
package io.github.briravik.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.FetzisAsianDeco;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class soundsInit {
    //SoundEvent
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create("fetzisasiandeco", Registries.SOUND_EVENT);

    //Register SoundEvent
    public static final RegistrySupplier<SoundEvent> SLIDE = registerSoundEvent("slide");
    public static final RegistrySupplier<SoundEvent> GONG_1 = registerSoundEvent("gong_1");
    public static final RegistrySupplier<SoundEvent> GONG_2 = registerSoundEvent("gong_2");

    /**
     * The event's own id reuses the registry entry's namespace and name, so "gong_1" gives
     * fetzisasiandeco:gong_1 for both; a variable range event has a hearing distance that follows
     * the volume it is played at.
     */
    private static RegistrySupplier<SoundEvent> registerSoundEvent(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", name)));
    }

    /**
     * Calling this runs the static fields first, so SLIDE, GONG_1 and GONG_2 are queued before
     * SOUNDS.register.
     */
    public static void init() {
        FetzisAsianDeco.LOGGER.debug("[FETZISASIANDECO] Registered SOUNDS for fetzisasiandeco");
        SOUNDS.register();
    }
}
