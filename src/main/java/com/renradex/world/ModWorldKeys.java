/*
 * Builds the registry keys for one dimension, five features and eleven biomes. Each key pairs a
 * vanilla registry with an identifier from RenraDex.id, so other code can refer to these entries
 * by key. Creating a ResourceKey only names an entry; it neither registers nor loads anything.
 */
package com.renradex.world;

import com.renradex.RenraDex;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * The {@link ResourceKey resource keys} of the mod's dimension, features and biomes, kept in one place.
 */
public final class ModWorldKeys {
    /**
     * Only static constants live here, so the constructor is private and no instance is made.
     */
    private ModWorldKeys() {}

    /**
     * This key belongs to the dimension registry, which is the registry a Level is looked up in.
     */
    public static final ResourceKey<Level> THE_SIFT =
            ResourceKey.create(Registries.DIMENSION, RenraDex.id("the_sift"));

    // --- Features ---
    public static final ResourceKey<Feature> MINTWOOD_TREE = feature("mintwood_tree");
    public static final ResourceKey<Feature> GIANT_MINTWOOD_TREE = feature("giant_mintwood_tree");
    public static final ResourceKey<Feature> DUSKWOOD_TREE = feature("duskwood_tree");
    public static final ResourceKey<Feature> GIANT_DUSKWOOD_TREE = feature("giant_duskwood_tree");
    public static final ResourceKey<Feature> HUGE_RUSTCAP = feature("huge_rustcap");

    // --- Biomes ---
    public static final ResourceKey<Biome> FROND_MEADOWS = biome("frond_meadows");
    public static final ResourceKey<Biome> MINTWOOD_FOREST = biome("mintwood_forest");
    public static final ResourceKey<Biome> DUSKWOOD_THICKET = biome("duskwood_thicket");
    public static final ResourceKey<Biome> RUSTCAP_MESA = biome("rustcap_mesa");
    public static final ResourceKey<Biome> AURORA_PEAKS = biome("aurora_peaks");
    public static final ResourceKey<Biome> PRISMATIC_SHALLOWS = biome("prismatic_shallows");
    public static final ResourceKey<Biome> GLIMMER_CAVERNS = biome("glimmer_caverns");
    public static final ResourceKey<Biome> SKY_ISLES = biome("sky_isles");
    public static final ResourceKey<Biome> PRISM_DUNES = biome("prism_dunes");
    public static final ResourceKey<Biome> GLIMMER_JUNGLE = biome("glimmer_jungle");
    public static final ResourceKey<Biome> SHIMMER_MARSH = biome("shimmer_marsh");

    /**
     * The five feature constants share this helper, so each one supplies only its path and
     * RenraDex.id supplies the rest.
     */
    private static ResourceKey<Feature> feature(String path) {
        return ResourceKey.create(Registries.FEATURE, RenraDex.id(path));
    }

    /**
     * Works like feature but uses the biome registry, so a biome and a feature could share a path
     * without clashing.
     */
    private static ResourceKey<Biome> biome(String path) {
        return ResourceKey.create(Registries.BIOME, RenraDex.id(path));
    }
}
