// Stand-in for Minecraft's net.minecraft.world.level.levelgen.presets.WorldPresets: the dimensions of a new world.
package net.minecraft.world.level.levelgen.presets;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class WorldPresets {
    /** The overworld (flat in the stand-in), then every dimension of the data (data/<ns>/dimension/<id>.json). */
    public static List<ResourceKey<Level>> createNormalWorldDimensions(net.minecraft.core.RegistryAccess registries) {
        List<ResourceKey<Level>> levels = new ArrayList<>(List.of(Level.OVERWORLD));
        var stems = registries.lookupOrThrow(Registries.LEVEL_STEM);
        for (var stem : stems) {
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, stems.getKey(stem));
            if (!levels.contains(key)) levels.add(key);
        }
        return levels;
    }
}
