// Stand-in for Minecraft's net.minecraft.world.level.levelgen.presets.WorldPresets: the dimensions of a new world.
package net.minecraft.world.level.levelgen.presets;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldDimensions;

public final class WorldPresets {
    private WorldPresets() {}

    /** The overworld (flat in the stand-in), then every dimension the data files define. */
    public static WorldDimensions createNormalWorldDimensions(RegistryAccess registries) {
        List<ResourceKey<Level>> levels = new ArrayList<>(List.of(Level.OVERWORLD));
        for (LevelStem stem : registries.lookupOrThrow(Registries.LEVEL_STEM)) {
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION,
                    registries.lookupOrThrow(Registries.LEVEL_STEM).getKey(stem));
            if (!levels.contains(key)) levels.add(key);
        }
        return new WorldDimensions(List.copyOf(levels));
    }
}
