// Stand-in for Minecraft's net.minecraft.core.Registry: what the mod reads of a registry.
package net.minecraft.core;

import java.util.Optional;

import com.mojang.serialization.*;

import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T>, HolderGetter<T> {
    ResourceKey<? extends Registry<T>> key();
    Identifier getKey(T value);
    T getValue(Identifier id);
    Optional<Holder.Reference<T>> get(Identifier id);
    Holder<T> wrapAsHolder(T value);
    default Optional<T> getOptional(Identifier id) { return get(id).map(Holder::value); }
    @Override default Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return get(key.location()); }

    /** The tag's entries; a tag nobody filled is empty, not a failure. */
    @Override default HolderSet.Named<T> getOrThrow(net.minecraft.tags.TagKey<T> tag) { return new HolderSet.Named<>(this, tag); }

    default Codec<T> byNameCodec() {
        return json -> Identifier.CODEC.parse(json).flatMap(id -> get(id).<DataResult<T>>map(h -> DataResult.success(h.value()))
                .orElseGet(() -> DataResult.error(() -> "Unknown " + key().location() + " " + id)));
    }
}
