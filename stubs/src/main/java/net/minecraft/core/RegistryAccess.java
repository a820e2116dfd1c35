// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: the static registries and those read from data.
package net.minecraft.core;

import net.minecraft.resources.*;

public final class RegistryAccess implements HolderGetter.Provider {
    public static final RegistryAccess GAME = new RegistryAccess();
    private java.util.Map<ResourceKey<?>, Registry<?>> dataRegistries;

    /** A static registry, or a data registry (read from the class path on first use, once the static ones are filled). */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        Registry<?> registry = net.minecraft.core.registries.BuiltInRegistries.byKey((ResourceKey) registryKey);
        if (registry == null) {
            if (dataRegistries == null) dataRegistries = RegistryDataLoader.load();
            registry = dataRegistries.get(registryKey);
        }
        if (registry == null) throw new IllegalStateException("Missing registry: " + registryKey.location());
        return (Registry<T>) registry;
    }
}
