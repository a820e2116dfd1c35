// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: entries by id, in registration order.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    public Holder.Reference<T> register(Identifier id, T value) { return register(ResourceKey.create(key, id), value); }

    /**
     * A second entry with an id or value already present silently replaces the first, and nothing
     * is ever frozen; the real MappedRegistry throws on a duplicate key or value and on
     * registering after freezing.
     */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
        byId.put(entryKey.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    @Override public Identifier getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().location() : null; }
    @Override public T getValue(Identifier id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    @Override public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    @Override public Holder<T> wrapAsHolder(T value) { return byValue.containsKey(value) ? byValue.get(value) : Holder.direct(value); }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }
    @Override public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }

    public void bindTags(Map<net.minecraft.tags.TagKey<T>, ? extends Collection<Holder.Reference<T>>> tags) {
        tags.forEach((tag, holders) -> holders.forEach(holder -> holder.tags().add(tag)));
    }
}
