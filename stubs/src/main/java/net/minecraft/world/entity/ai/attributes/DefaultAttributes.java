// Stand-in for the host's DefaultAttributes: the attributes each living entity type was given.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    private static final Map<Supplier<? extends EntityType<?>>, Supplier<AttributeSupplier.Builder>> REGISTERED = new HashMap<>();

    public static void register(Supplier<? extends EntityType<?>> type, Supplier<AttributeSupplier.Builder> builder) {
        REGISTERED.put(type, builder);
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        for (Map.Entry<Supplier<? extends EntityType<?>>, Supplier<AttributeSupplier.Builder>> entry : REGISTERED.entrySet()) {
            // Resolves every registered type supplier and builds afresh on each call; vanilla
            // returns one stored supplier.
            if (entry.getKey().get() == type) return entry.getValue().get().build();
        }
        return null;
    }
}
