// Stand-in for Minecraft's net.minecraft.tags.TagLoader: reads every registry's tags from the class path's data/<namespace>/tags/<registry path>/<tag path>.json files and binds them onto the entries.
package net.minecraft.tags;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class TagLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("TagLoader");

    private TagLoader() {}

    /** Loads the tags of every static registry (call once the registries are filled). */
    public static void loadAll() {
        List<Path> roots = dataRoots();
        int count = 0;
        for (MappedRegistry<?> registry : List.copyOf(BuiltInRegistries.all())) {
            count += load(registry, roots);
        }
        LOGGER.info("Loaded {} tags", count);
    }

    /** Every class path root's data folder. */
    private static List<Path> dataRoots() {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    FileSystem jar;
                    try {
                        jar = FileSystems.getFileSystem(uri);
                    } catch (FileSystemNotFoundException e) {
                        jar = FileSystems.newFileSystem(uri, Map.of());
                    }
                    roots.add(jar.provider().getPath(uri));
                } else {
                    roots.add(Path.of(uri));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private static <T> int load(MappedRegistry<T> registry, List<Path> roots) {
        String folder = registry.key().location().getPath();
        Map<Identifier, Set<String>> raw = new LinkedHashMap<>();
        for (Path data : roots) {
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path dir = namespace.resolve("tags").resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                            String path = dir.relativize(file).toString().replace('\\', '/');
                            Identifier id = Identifier.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
                                    path.substring(0, path.length() - ".json".length()));
                            read(file, raw.computeIfAbsent(id, k -> new LinkedHashSet<>()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Map<TagKey<T>, Set<Holder.Reference<T>>> bound = new LinkedHashMap<>();
        for (Identifier id : raw.keySet()) {
            bound.put(TagKey.create(registry.key(), id), resolve(registry, raw, id, new HashSet<>()));
        }
        registry.bindTags(bound);
        return bound.size();
    }

    /** Adds a tag file's entries ({@code "replace": true} drops what earlier files gave). */
    private static void read(Path file, Set<String> entries) throws IOException {
        JsonObject json;
        try (Reader reader = Files.newBufferedReader(file)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
        for (JsonElement value : json.getAsJsonArray("values")) {
            entries.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
        }
    }

    /** The entries of a tag, its nested #tags followed; ids the registry does not hold are left out. */
    private static <T> Set<Holder.Reference<T>> resolve(MappedRegistry<T> registry, Map<Identifier, Set<String>> raw,
                                                       Identifier tag, Set<Identifier> visiting) {
        Set<Holder.Reference<T>> holders = new LinkedHashSet<>();
        if (!visiting.add(tag)) {
            LOGGER.warn("Tag {} of {} includes itself", tag, registry.key().location());
            return holders;
        }
        for (String entry : raw.getOrDefault(tag, Set.of())) {
            if (entry.startsWith("#")) {
                holders.addAll(resolve(registry, raw, Identifier.parse(entry.substring(1)), visiting));
            } else {
                registry.get(Identifier.parse(entry)).ifPresentOrElse(holders::add,
                        () -> LOGGER.debug("Tag {} names {}, which {} does not hold", tag, entry, registry.key().location()));
            }
        }
        visiting.remove(tag);
        return holders;
    }
}
