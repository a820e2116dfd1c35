// Stand-in for Minecraft's net.minecraft.resources.RegistryDataLoader: reads the data registries from the class path.
package net.minecraft.resources;

import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import org.slf4j.LoggerFactory;

import com.google.gson.*;
import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.*;

public final class RegistryDataLoader {
    /** Reads the data registries (data/<namespace>/<registry path>/<id>.json); an entry that does not decode is left out. */
    public static Map<ResourceKey<?>, Registry<?>> load() {
        // Reads only these six data registries, where Minecraft's loader also reads others such as
        // damage types and enchantments.
        Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();
        registries.put(Registries.FEATURE, read(Registries.FEATURE, Feature.DIRECT_CODEC));
        registries.put(Registries.STRUCTURE, read(Registries.STRUCTURE, Structure.DIRECT_CODEC));
        registries.put(Registries.STRUCTURE_SET, read(Registries.STRUCTURE_SET, StructureSet.CODEC));
        registries.put(Registries.PLACED_FEATURE, read(Registries.PLACED_FEATURE, PlacedFeature.CODEC));
        registries.put(Registries.BIOME, read(Registries.BIOME, Biome.CODEC));
        registries.put(Registries.LEVEL_STEM, read(Registries.LEVEL_STEM, LevelStem.CODEC));
        return registries;
    }

    private static <T> MappedRegistry<T> read(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        listJson(key.location().getPath()).forEach((id, json) -> {
            try {
                registry.register(id, codec.parse(json).getOrThrow());
            } catch (RuntimeException e) {
                // Minecraft's loader gathers such errors and fails the whole load, while here the
                // entry is only logged and dropped.
                LoggerFactory.getLogger("RegistryDataLoader").warn("Skipped {} {}: {}", key.location(), id, e.getMessage());
            }
        });
        return registry;
    }

    public static Map<Identifier, JsonElement> listJson(String folder) { return listJson("data", folder); }

    /** Every <root>/<namespace>/<folder>/**.json on the class path (folders and jars), by namespace:path without .json. */
    public static Map<Identifier, JsonElement> listJson(String root, String folder) {
        Map<Identifier, JsonElement> found = new TreeMap<>();
        try {
            for (URI uri : Collections.list(RegistryDataLoader.class.getClassLoader().getResources(root)).stream()
                    .map(u -> URI.create(u.toString())).toList()) {
                if (uri.getScheme().equals("jar")) {
                    try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { /* open already (stays open) */ }
                }
                try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                try (java.io.Reader reader = Files.newBufferedReader(file)) {
                                    // For a duplicate id the first file in class-loader order is
                                    // kept, while in Minecraft a higher data pack overrides a
                                    // lower one.
                                    found.putIfAbsent(Identifier.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
                                            path.substring(0, path.length() - 5)), JsonParser.parseReader(reader));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + root + "/*/" + folder, e);
        }
        return found;
    }
}
