// Stand-in for the host's Language: en_us translations from assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ClasspathAssets;

public class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String path : ClasspathAssets.list()) {
                // Only en_us files are read whatever language is chosen, whereas the game's client
                // also loads the selected language.
                if (!path.endsWith("/lang/en_us.json")) continue;
                try (Reader reader = new InputStreamReader(ClasspathAssets.open(path), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> instance.translations.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
