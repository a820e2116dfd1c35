// Stand-in for Minecraft Forge's net.minecraftforge.registries.IForgeRegistry: names one of the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

@FunctionalInterface
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
}
