// Stand-in for Minecraft's net.minecraft.core.Registry: what the mod reads of a registry.
package net.minecraft.core;

import java.util.Optional;

import org.jspecify.annotations.Nullable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T>, HolderGetter<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable Identifier getKey(T value);

    @Nullable T getValue(Identifier id);

    default Optional<T> getOptional(Identifier id) {
        return get(id).map(Holder::value);
    }

    Optional<Holder.Reference<T>> get(Identifier id);

    Holder<T> wrapAsHolder(T value);

    @Override
    default Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return get(key.location());
    }

    @Override
    default Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.of(new HolderSet.Named<>(this, tag));
    }

    /** Reads and writes an entry as its id. */
    default Codec<T> byNameCodec() {
        return Codec.STRING.comapFlatMap(text -> get(Identifier.parse(text)).<DataResult<T>>map(h -> DataResult.success(h.value()))
                .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key().location() + ": " + text)),
                value -> String.valueOf(getKey(value)));
    }
}
