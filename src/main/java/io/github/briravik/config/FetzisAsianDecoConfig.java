package io.github.briravik.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Settings read from config/fetzisasiandeco.properties where that file exists; each missing key
 * keeps its default.
 */
public class FetzisAsianDecoConfig {
    private static final Path CONFIG_FILE = Path.of("config", "fetzisasiandeco.properties");

    public static int getIncenseEffectRadius() {
        return Integer.parseInt(load().getProperty("incenseEffectRadius", "5"));
    }

    /**
     * In ticks. The incense pulses every 40 ticks, so a shorter duration lapses between pulses.
     */
    public static int getIncenseEffectDuration() {
        return Integer.parseInt(load().getProperty("incenseEffectDuration", "100"));
    }

    private static Properties load() {
        Properties properties = new Properties();
        if (Files.exists(CONFIG_FILE)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return properties;
    }
}
