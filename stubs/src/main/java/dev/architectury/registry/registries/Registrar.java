// Stand-in for Architectury's Registrar: puts an entry into its registry at once.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class Registrar<T> {
    private final Registry<T> registry;

    Registrar(Registry<T> registry) { this.registry = registry; }

    public <E extends T> RegistrySupplier<E> register(ResourceLocation id, Supplier<E> supplier) {
        RegistrySupplier<E> entry = new RegistrySupplier<>(registry, id, supplier);
        entry.register();
        return entry;
    }
}
