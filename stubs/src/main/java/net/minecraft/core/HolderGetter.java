// Stand-in for Minecraft's net.minecraft.core.HolderGetter: finds a registry's entries by key and its tags.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    java.util.Optional<Holder.Reference<T>> get(ResourceKey<T> key);
    HolderSet.Named<T> getOrThrow(net.minecraft.tags.TagKey<T> tag);

    default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }

    /** Hands out the getters of several registries (what data-driven components are resolved against). */
    interface Provider {
        <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);

        default <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
            return this.<T>lookupOrThrow(ResourceKey.createRegistryKey(key.registry())).getOrThrow(key);
        }
    }
}
