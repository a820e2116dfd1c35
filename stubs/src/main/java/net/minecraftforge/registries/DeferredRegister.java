// Stand-in for Minecraft Forge's net.minecraftforge.registries.DeferredRegister: a mod's entries of one registry.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> registryKey, String modid) {
        return new DeferredRegister<>(registryKey, modid);
    }

    public ResourceKey<T> key(String name) {
        return ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(modid, name));
    }

    /**
     * Forge throws IllegalStateException when an entry is registered after RegisterEvent has
     * fired; this stub accepts new entries at any time.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>((ResourceKey<I>) key(name));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(net.minecraftforge.eventbus.api.bus.BusGroup modBus) {
        RegisterEvent.getBus(modBus).addListener(event -> {
            MappedRegistry<T> registry = event.getRegistry(registryKey);
            if (registry != null) entries.forEach((object, supplier) -> object.bind(registry.register(object.getKey(), supplier.get())));
        });
    }
}
