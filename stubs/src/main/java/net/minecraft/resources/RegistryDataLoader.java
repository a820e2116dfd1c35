// Stand-in for Minecraft's net.minecraft.resources.RegistryDataLoader: reads the data-driven registries from the
// data files on the class path (data/<namespace>/<registry path>/<id>.json).
package net.minecraft.resources;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public final class RegistryDataLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("RegistryDataLoader");

    /** A data registry: its key (whose path is the folder under data/<namespace>/) and the codec of an entry. */
    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {}

    public static final List<RegistryData<?>> WORLDGEN_REGISTRIES = List.of(
            new RegistryData<>(Registries.BIOME, Biome.CODEC),
            new RegistryData<>(Registries.FEATURE, Feature.DIRECT_CODEC),
            new RegistryData<>(Registries.STRUCTURE, Structure.DIRECT_CODEC),
            new RegistryData<>(Registries.STRUCTURE_SET, StructureSet.CODEC),
            new RegistryData<>(Registries.LEVEL_STEM, LevelStem.CODEC));

    private RegistryDataLoader() {}

    /** Reads every data registry; an entry that does not decode is reported and left out. */
    public static Map<ResourceKey<?>, Registry<?>> load() {
        Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();
        for (RegistryData<?> data : WORLDGEN_REGISTRIES) {
            registries.put(data.key(), read(data));
        }
        return registries;
    }

    private static <T> MappedRegistry<T> read(RegistryData<T> data) {
        MappedRegistry<T> registry = new MappedRegistry<>(data.key());
        listJson(data.key().location().getPath()).forEach((id, json) -> {
            DataResult<T> value = data.codec().parse(json);
            if (value.isSuccess()) {
                registry.register(id, value.getOrThrow());
            } else {
                LOGGER.warn("Skipped {} {}: {}", data.key().location(), id, value.error().orElse(""));
            }
        });
        LOGGER.info("Loaded {} entries of {}", registry.size(), data.key().location());
        return registry;
    }

    /** Every data/<namespace>/<directory>/**.json on the class path, by id (namespace:path without .json). */
    public static Map<Identifier, JsonElement> listJson(String directory) {
        Map<Identifier, JsonElement> found = new TreeMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = RegistryDataLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try (FileSystem jar = FileSystems.newFileSystem(uri, Map.of())) {
                        scan(jar.getPath("data"), directory, found);
                    }
                } else if ("file".equals(uri.getScheme())) {
                    scan(Path.of(uri), directory, found);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static void scan(Path data, String directory, Map<Identifier, JsonElement> found) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path namespace : (Iterable<Path>) namespaces::iterator) {
                Path root = namespace.resolve(directory);
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                        String path = root.relativize(file).toString().replace('\\', '/');
                        Identifier id = Identifier.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
                                path.substring(0, path.length() - 5));
                        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            found.putIfAbsent(id, JsonParser.parseReader(reader));
                        }
                    }
                }
            }
        }
    }
}
