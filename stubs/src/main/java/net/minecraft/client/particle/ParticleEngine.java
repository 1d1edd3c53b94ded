// Stand-in for the host's ParticleEngine: builds particles from the registered providers.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import dev.architectury.registry.client.particle.ParticleProviderRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathAssets;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private final TextureAtlas atlas;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public ParticleEngine(TextureAtlas atlas) { this.atlas = atlas; }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        // Providers are looked up in ParticleProviderRegistry on first use, not registered up
        // front as in the game. A type with no provider gives null, and since computeIfAbsent
        // stores no null, it is searched again next call.
        var provider = (ParticleProvider<ParticleOptions>) providers.computeIfAbsent(options.getType(), type -> {
            for (var entry : ParticleProviderRegistry.providers().entrySet()) {
                if (entry.getKey().get() == type) return entry.getValue().create(sprites(BuiltInRegistries.PARTICLE_TYPE.getKey(type)));
            }
            return null;
        });
        return provider == null ? null : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xd, yd, zd);
    }

    // Reads assets/<ns>/particles/<path>.json; each "ns:name" texture is the block-atlas sprite ns:particle/name.
    private Sprites sprites(ResourceLocation id) {
        String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStream in = ClasspathAssets.open(path)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + path);
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = ResourceLocation.parse(texture.getAsString());
                sprites.add(atlas.getSprite(ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "particle/" + name.getPath())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Sprites(List.copyOf(sprites));
    }

    private record Sprites(List<TextureAtlasSprite> list) implements ParticleProviderRegistry.ExtendedSpriteSet {
        public TextureAtlasSprite get(int age, int lifetime) {
            int last = list.size() - 1;
            // The game divides without clamping. Here, with 4 frames, lifetime 20 and age 40, 120
            // / 20 = 6 is clamped to 3, and lifetime 0 gives the last frame.
            return list.get(lifetime <= 0 ? last : Math.max(0, Math.min(last, age * last / lifetime)));
        }

        public TextureAtlasSprite get(RandomSource random) { return list.get(random.nextInt(list.size())); }
    }
}
