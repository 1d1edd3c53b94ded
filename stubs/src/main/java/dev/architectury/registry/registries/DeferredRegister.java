// Stand-in for Architectury's DeferredRegister: queues entries until register() hands them over.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final List<RegistrySupplier<? extends T>> queue = new ArrayList<>();
    private boolean registered;

    @SuppressWarnings("unchecked")
    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(key.location());
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        return register(ResourceLocation.fromNamespaceAndPath(modId, name), supplier);
    }

    /** Queued until register(); once that has run, entries go in at once. */
    public <R extends T> RegistrySupplier<R> register(ResourceLocation id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(registry, id, supplier);
        if (registered) entry.register(); else queue.add(entry);
        return entry;
    }

    /**
     * A second call simply runs again here, while Architectury's DeferredRegister throws
     * IllegalStateException when register() is called twice.
     */
    public void register() {
        registered = true;
        queue.forEach(RegistrySupplier::register);
        queue.clear();
    }

    public Registrar<T> getRegistrar() { return new Registrar<>(registry); }
}
