// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: the recipes of the data files
// (data/<namespace>/recipe/<path>.json on the class path), each decoded by the serializer its "type" names.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private static final Pattern RECIPE_FILE = Pattern.compile("data/([a-z0-9_.-]+)/recipe/([a-z0-9_./-]+)\\.json");
    private static RecipeManager instance;

    private final Map<Identifier, RecipeHolder<?>> recipes;

    public RecipeManager(Map<Identifier, RecipeHolder<?>> recipes) {
        this.recipes = recipes;
    }

    /** The recipes of the class path's data, read on first use (after the registries are filled). */
    public static synchronized RecipeManager get() {
        if (instance == null) instance = loadFromClassPath();
        return instance;
    }

    /** Reads every recipe file again. */
    public static synchronized RecipeManager reload() {
        instance = loadFromClassPath();
        return instance;
    }

    /** The first recipe of {@code type} that matches {@code input}. */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<?> holder : recipes.values()) {
            if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
                return Optional.of((RecipeHolder<T>) holder);
            }
        }
        return Optional.empty();
    }

    public Optional<RecipeHolder<?>> byKey(Identifier id) {
        return Optional.ofNullable(recipes.get(id));
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes.values();
    }

    /** Decodes one recipe file's JSON through the serializer named by its "type". */
    public static DataResult<Recipe<?>> decode(JsonObject json) {
        JsonElement type = json.get("type");
        if (type == null) return DataResult.error(() -> "No type");
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(type.getAsString()));
        if (serializer == null) return DataResult.error(() -> "Unknown recipe serializer " + type.getAsString());
        return serializer.codec().decode(json).map(recipe -> recipe);
    }

    private static RecipeManager loadFromClassPath() {
        Map<Identifier, RecipeHolder<?>> recipes = new LinkedHashMap<>();
        for (Map.Entry<Identifier, JsonObject> file : readRecipeFiles().entrySet()) {
            DataResult<Recipe<?>> recipe = decode(file.getValue());
            if (recipe.isError()) {
                LOGGER.error("Couldn't read recipe {}: {}", file.getKey(), recipe.error().orElse(""));
            } else {
                recipes.put(file.getKey(), new RecipeHolder<>(file.getKey(), recipe.getOrThrow()));
            }
        }
        LOGGER.info("Loaded {} recipes", recipes.size());
        return new RecipeManager(recipes);
    }

    private static Map<Identifier, JsonObject> readRecipeFiles() {
        Map<Identifier, JsonObject> files = new LinkedHashMap<>();
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            Path root = Path.of(entry);
            try {
                if (Files.isDirectory(root)) {
                    List<Path> found = new ArrayList<>();
                    Path data = root.resolve("data");
                    if (!Files.isDirectory(data)) continue;
                    try (Stream<Path> walk = Files.walk(data)) {
                        walk.filter(Files::isRegularFile).forEach(found::add);
                    }
                    for (Path file : found) {
                        String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '/');
                        try (InputStream in = Files.newInputStream(file)) {
                            read(name, in, files);
                        }
                    }
                } else if (Files.isRegularFile(root) && entry.endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                            JarEntry jarEntry = entries.nextElement();
                            if (!jarEntry.getName().startsWith("data/")) continue;
                            try (InputStream in = jar.getInputStream(jarEntry)) {
                                read(jarEntry.getName(), in, files);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                LOGGER.error("Couldn't read recipes from {}", entry, e);
            }
        }
        return files;
    }

    private static void read(String name, InputStream in, Map<Identifier, JsonObject> into) throws IOException {
        Matcher matcher = RECIPE_FILE.matcher(name);
        if (!matcher.matches()) return;
        Identifier id = Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement json = JsonParser.parseReader(reader);
            if (json.isJsonObject()) into.putIfAbsent(id, json.getAsJsonObject());
            else LOGGER.error("Recipe {} is not a JSON object", id);
        } catch (RuntimeException e) {
            LOGGER.error("Couldn't parse recipe {}", id, e);
        }
    }
}
