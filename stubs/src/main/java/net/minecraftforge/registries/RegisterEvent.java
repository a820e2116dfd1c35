// Stand-in for Minecraft Forge's net.minecraftforge.registries.RegisterEvent: fired on each mod's bus once per
// registry, in the game's order, while that registry is filled.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class RegisterEvent {
    private final MappedRegistry<?> registry;

    public RegisterEvent(MappedRegistry<?> registry) {
        this.registry = registry;
    }

    public static EventBus<RegisterEvent> getBus(BusGroup group) {
        return group.bus(RegisterEvent.class);
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.key();
    }

    /** The registry being filled, when it is the one with this key. */
    @SuppressWarnings("unchecked")
    public <T> MappedRegistry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
        return key == registry.key() ? (MappedRegistry<T>) registry : null;
    }
}
