// Stand-in for Minecraft Forge's net.minecraftforge.registries.RegistryObject: a registry entry that is filled
// when its registry is.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    private Holder.Reference<T> holder;

    RegistryObject(ResourceKey<T> key) {
        this.key = key;
    }

    /** The entry of that name in a static registry, bound now if it is already registered (Forge's own entries). */
    @SuppressWarnings("unchecked")
    public static <T, U extends T> RegistryObject<U> create(Identifier name, net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> registryKey, String modid) {
        RegistryObject<U> object = new RegistryObject<>(ResourceKey.create((ResourceKey<? extends net.minecraft.core.Registry<U>>) (Object) registryKey, name));
        net.minecraft.core.MappedRegistry<T> registry = net.minecraft.core.registries.BuiltInRegistries.byKey(registryKey);
        if (registry != null) registry.get(name).ifPresent(h -> object.bind((Holder.Reference<U>) (Object) h));
        return object;
    }

    void bind(Holder.Reference<T> holder) {
        this.holder = holder;
    }

    @Override
    public T get() {
        if (holder == null) throw new NullPointerException("Registry Object not present: " + key.location());
        return holder.value();
    }

    public boolean isPresent() {
        return holder != null;
    }

    public Identifier getId() {
        return key.location();
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }
}
