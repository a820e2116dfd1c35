// Stand-in for Minecraft Forge's net.minecraftforge.registries.RegisterEvent: fired while one registry is filled.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraftforge.eventbus.api.bus.*;

/**
 * Holds the registry only; Forge's register helper methods are absent here.
 */
public record RegisterEvent(MappedRegistry<?> registry) {
    public static EventBus<RegisterEvent> getBus(BusGroup group) { return group.bus(RegisterEvent.class); }

    @SuppressWarnings("unchecked")
    public <T> MappedRegistry<T> getRegistry(net.minecraft.resources.ResourceKey<? extends Registry<T>> key) {
        return key == registry.key() ? (MappedRegistry<T>) registry : null;
    }
}
