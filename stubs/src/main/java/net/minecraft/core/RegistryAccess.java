// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: every registry a level sees, the game's static ones
// and those read from data files.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;

public final class RegistryAccess implements HolderGetter.Provider {
    /** The game's registries (one set for the whole process: client and server read the same data files). */
    public static final RegistryAccess GAME = new RegistryAccess();

    private final Map<ResourceKey<?>, Registry<?>> dataRegistries = new LinkedHashMap<>();
    private boolean loaded;

    private RegistryAccess() {}

    /**
     * Reads the data registries (configured features, structures, structure sets, biomes, dimensions) from the class
     * path, once, after the static registries have been filled; later calls change nothing. Returns {@link #GAME}.
     */
    public static synchronized RegistryAccess load() {
        if (!GAME.loaded) {
            GAME.loaded = true;
            GAME.dataRegistries.putAll(RegistryDataLoader.load());
        }
        return GAME;
    }

    /** A static registry, or a data registry (read on first use if {@link #load} has not run yet). */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
        Registry<?> registry = BuiltInRegistries.byKey((ResourceKey<Registry<Object>>) (ResourceKey<?>) registryKey);
        if (registry == null) registry = load().dataRegistries.get(registryKey);
        return Optional.ofNullable((Registry<T>) registry);
    }

    @Override
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey.location()));
    }
}
