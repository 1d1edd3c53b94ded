// Stand-in for the host's EntityRenderDispatcher: one renderer per registered entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private int built;

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // The type suppliers are resolved here, once registration is done; new registrations are picked up.
        if (built != EntityRendererRegistry.providers().size()) {
            EntityRendererProvider.Context context = new EntityRendererProvider.Context();
            EntityRendererRegistry.providers().forEach((type, provider) -> renderers.put(type.get(), provider.create(context)));
            built = EntityRendererRegistry.providers().size();
        }
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }
}
