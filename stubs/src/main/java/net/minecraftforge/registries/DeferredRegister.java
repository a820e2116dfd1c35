// Stand-in for Minecraft Forge's net.minecraftforge.registries.DeferredRegister: collects a mod's entries of one
// registry and registers them when Forge fills that registry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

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

    /** The key the entry of this name gets in this register's registry. */
    public ResourceKey<T> key(String name) {
        return ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(modid, name));
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>((ResourceKey<I>) key(name));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    /** Hooks this register to the mod's bus, so that its entries go in when their registry is filled. */
    public void register(BusGroup modBus) {
        RegisterEvent.getBus(modBus).addListener(event -> {
            MappedRegistry<T> registry = event.getRegistry(registryKey);
            if (registry == null) return;
            entries.forEach((object, supplier) -> object.bind(registry.register(object.getKey(), supplier.get())));
        });
    }
}
