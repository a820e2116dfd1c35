// Stand-in for Minecraft Forge's net.minecraftforge.registries.RegistryObject: an entry, filled when its registry is.
package net.minecraftforge.registries;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements java.util.function.Supplier<T> {
    private final ResourceKey<T> key;
    private Holder.Reference<T> holder;
    RegistryObject(ResourceKey<T> key) { this.key = key; }

    /** The entry of that name in a static registry, bound now if it is already registered (Forge's own entries). */
    @SuppressWarnings("unchecked")
    public static <T, U extends T> RegistryObject<U> create(Identifier name, ResourceKey<? extends Registry<T>> registryKey, String modid) {
        RegistryObject<U> object = new RegistryObject<>(ResourceKey.create((ResourceKey<Registry<U>>) (Object) registryKey, name));
        BuiltInRegistries.byKey(registryKey).get(name).ifPresent(h -> object.holder = (Holder.Reference<U>) (Object) h);
        return object;
    }

    void bind(Holder.Reference<T> holder) { this.holder = holder; }

    @Override
    public T get() {
        if (holder == null) throw new NullPointerException("Registry Object not present: " + key.location());
        return holder.value();
    }

    public Identifier getId() { return key.location(); }
    public ResourceKey<T> getKey() { return key; }
    public Optional<Holder<T>> getHolder() { return Optional.ofNullable(holder); }
}
