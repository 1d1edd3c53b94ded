// Stand-in for Architectury's RegistrySupplier: an entry that exists once it is registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Offers only get(); Architectury's RegistrySupplier also gives its id, presence checks and
 * listeners.
 */
public class RegistrySupplier<T> implements Supplier<T> {
    private final Registry<? super T> registry;
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    RegistrySupplier(Registry<? super T> registry, ResourceLocation id, Supplier<? extends T> factory) {
        this.registry = registry;
        this.id = id;
        this.factory = factory;
    }

    void register() {
        value = factory.get();
        registry.register(id, value);
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry entry " + id + " is not registered yet");
        return value;
    }
}
