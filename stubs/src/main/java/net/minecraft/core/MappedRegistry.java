// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: entries by id, in registration order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (byId.containsKey(entryKey.location())) {
            throw new IllegalStateException("Duplicate registration " + entryKey);
        }
        Holder.Reference<T> holder = byValue.computeIfAbsent(value, v -> new Holder.Reference<>(entryKey, v));
        holder.bind(value);
        byId.put(entryKey.location(), holder);
        return holder;
    }

    public Holder.Reference<T> register(Identifier id, T value) {
        return register(ResourceKey.create(key, id), value);
    }

    @Override
    public @Nullable Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public @Nullable T getValue(Identifier id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    /** This registry's entries and tags as a {@link HolderGetter}. */
    public HolderGetter<T> asLookup() {
        MappedRegistry<T> registry = this;
        return new HolderGetter<>() {
            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
                return registry.get(entryKey.location());
            }

            @Override
            public Optional<HolderSet.Named<T>> get(net.minecraft.tags.TagKey<T> tag) {
                return Optional.of(new HolderSet.Named<>(registry, tag));
            }
        };
    }

    /** Adds loaded tags to their entries' holders (tags an entry was given in code stay). */
    public void bindTags(Map<net.minecraft.tags.TagKey<T>, ? extends java.util.Collection<Holder.Reference<T>>> tags) {
        tags.forEach((tag, holders) -> holders.forEach(holder -> holder.tags.add(tag)));
    }

    public boolean containsKey(Identifier id) {
        return byId.containsKey(id);
    }

    public int size() {
        return byId.size();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(Holder.Reference::value).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
