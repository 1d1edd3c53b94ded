// Stand-in for the host's resource manager: lists and opens the assets on the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public final class ClasspathAssets {
    private static List<String> paths;

    /** Every resource path under "assets/" in the classpath's folders. */
    public static synchronized List<String> list() {
        if (paths == null) {
            List<String> found = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClasspathAssets.class.getClassLoader().getResources("assets"))) {
                    // Only folder URLs are walked, so assets packed inside jars are not listed.
                    if (!url.getProtocol().equals("file")) continue;
                    Path root = Path.of(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(root.resolve("assets"))) {
                        files.filter(Files::isRegularFile).forEach(f -> found.add(root.relativize(f).toString().replace('\\', '/')));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            paths = found;
        }
        return paths;
    }

    public static InputStream open(String path) {
        return ClasspathAssets.class.getClassLoader().getResourceAsStream(path);
    }
}
