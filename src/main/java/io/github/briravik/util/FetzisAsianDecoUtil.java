package io.github.briravik.util;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class FetzisAsianDecoUtil {

    /**
     * Queues the item under the given id in the deferred register; it reaches the item registry
     * when the register is handed over.
     */
    public static <T extends Item> RegistrySupplier<T> registerItem(DeferredRegister<Item> items, Registrar<Item> registrar, ResourceLocation id, Supplier<T> item) {
        return items.register(id, item);
    }
}
