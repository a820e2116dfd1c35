// Stand-in for Minecraft's net.minecraft.core.Registry: what the mod reads of a registry.
package net.minecraft.core;

import java.util.Optional;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable Identifier getKey(T value);

    @Nullable T getValue(Identifier id);

    default Optional<T> getOptional(Identifier id) {
        return get(id).map(Holder::value);
    }

    Optional<Holder.Reference<T>> get(Identifier id);

    Holder<T> wrapAsHolder(T value);
}
