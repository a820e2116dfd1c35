// Stand-in for Minecraft Forge's net.minecraftforge.registries.IForgeRegistry: names one of the game's registries.
package net.minecraftforge.registries;

@FunctionalInterface
public interface IForgeRegistry<V> {
    net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<V>> getRegistryKey();
}
