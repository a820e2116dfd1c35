// Stand-in for Minecraft's net.minecraft.tags.TagLoader: loads tags from the data files.
package net.minecraft.tags;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class TagLoader {
    /** Loads every tag (call once the registries are filled); a "replace": true file drops what earlier ones gave. */
    public static void loadAll() {
        Map<MappedRegistry<?>, Map<Identifier, Set<String>>> raw = new HashMap<>();
        try {
            // Reads only the data folders on the class path; Minecraft loads tags through the
            // resource manager, data packs included.
            for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources("data"))) {
                if (url.getProtocol().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(url.toURI(), Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        // opened before
                    }
                }
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        String[] parts = root.relativize(file).toString().replace('\\', '/').split("/", 3); // namespace, tags, rest
                        if (parts.length < 3 || !parts[1].equals("tags")) continue;
                        for (MappedRegistry<?> registry : BuiltInRegistries.all()) {
                            String folder = registry.key().location().getPath() + "/";
                            if (!parts[2].startsWith(folder)) continue;
                            Identifier id = Identifier.fromNamespaceAndPath(parts[0], parts[2].substring(folder.length(), parts[2].length() - 5));
                            Set<String> entries = raw.computeIfAbsent(registry, r -> new HashMap<>()).computeIfAbsent(id, i -> new LinkedHashSet<>());
                            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                            if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                            for (JsonElement value : json.getAsJsonArray("values")) {
                                entries.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the tags", e);
        }
        raw.forEach(TagLoader::bind);
    }

    private static <T> void bind(MappedRegistry<T> registry, Map<Identifier, Set<String>> raw) {
        Map<TagKey<T>, Set<Holder.Reference<T>>> bound = new HashMap<>();
        raw.keySet().forEach(id -> bound.put(TagKey.create(registry.key(), id), resolve(registry, raw, id, new HashSet<>())));
        registry.bindTags(bound);
    }

    /** The entries of a tag, its nested #tags followed; ids the registry does not hold are left out. */
    private static <T> Set<Holder.Reference<T>> resolve(MappedRegistry<T> registry, Map<Identifier, Set<String>> raw,
                                                       Identifier tag, Set<Identifier> seen) {
        Set<Holder.Reference<T>> holders = new LinkedHashSet<>();
        if (!seen.add(tag)) return holders;
        for (String entry : raw.getOrDefault(tag, Set.of())) {
            if (entry.startsWith("#")) holders.addAll(resolve(registry, raw, Identifier.parse(entry.substring(1)), seen));
            else registry.get(Identifier.parse(entry)).ifPresent(holders::add);
        }
        return holders;
    }
}
