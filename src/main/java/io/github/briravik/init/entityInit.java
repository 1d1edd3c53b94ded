/*
 * Registers three entity types under fetzisasiandeco: two seat types and a koi. registerSeats
 * takes a ready builder and defers only build(), while the koi goes to registerEntity as a
 * complete supplier. The registrations happen when the static fields initialise. init then logs a
 * message and registers the koi's attribute supplier.
 */
package io.github.briravik.init;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.FetzisAsianDeco;
import io.github.briravik.entity.custom.KoiEntity;
import io.github.briravik.entity.custom.SeatEntity;
import io.github.briravik.entity.custom.SeatEntityFixedRotation;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class entityInit {
    /**
     * Assigned in the static block before the fields below, because each register call uses this
     * registrar.
     */
    public static final Registrar<EntityType<?>> ENTITY_TYPES;

    static {
        ENTITY_TYPES = DeferredRegister.create("fetzisasiandeco", Registries.ENTITY_TYPE).getRegistrar();
    }

    /**
     * Zero width and height give the seat no hitbox, and noSummon prevents it from being created
     * with the summon command.
     */
    public static final RegistrySupplier<EntityType<SeatEntity>> SEAT = registerSeats("seat",
            EntityType.Builder.of((type, world) -> new SeatEntity(world), MobCategory.MISC)
                    .noSummon()
                    .sized(0.0f, 0.0f)
    );

    public static final RegistrySupplier<EntityType<SeatEntityFixedRotation>> FIXED_SEAT = registerSeats("fixed_seat",
            EntityType.Builder.of((type, world) -> new SeatEntityFixedRotation(world), MobCategory.MISC)
                    .noSummon()
                    .sized(0.0f, 0.0f)
    );

    /**
     * Uses the WATER_AMBIENT category with a size of 0.6 by 0.4. It builds with the full
     * "fetzisasiandeco:koi" string, whereas the seats pass only their bare name.
     */
    public static final RegistrySupplier<EntityType<KoiEntity>> KOI = registerEntity("koi",
            () -> EntityType.Builder.of(KoiEntity::new, MobCategory.WATER_AMBIENT)
                    .sized(0.6f, 0.4f)
                    .build(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", "koi").toString())
    );


    /**
     * The builder is created when the field initialises, but build(name) runs later inside the
     * supplier, using the bare name such as "seat".
     */
    private static <T extends Entity> RegistrySupplier<EntityType<T>> registerSeats(String name, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", name), () -> builder.build(name));
    }

    public static <T extends EntityType<?>> RegistrySupplier<T> registerEntity(String path, Supplier<T> type) {
        return ENTITY_TYPES.register(ResourceLocation.fromNamespaceAndPath("fetzisasiandeco", path),type);
    }

    public static void init() {
        FetzisAsianDeco.LOGGER.debug("[FETZISASIANDECO] Registered Entities for fetzisasiandeco");
        // Links KOI's supplier to KoiEntity::createMobAttributes, so the koi type receives the
        // attributes that method builds.
        EntityAttributeRegistry.register(KOI, KoiEntity::createMobAttributes);
    }
}
