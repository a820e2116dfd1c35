// Stand-in for Minecraft's net.minecraft.world.level.block.grower.TreeGrower: the trees a sapling grows into.
package net.minecraft.world.level.block.grower;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.levelgen.feature.Feature;

public record TreeGrower(String name, WeightedList<ResourceKey<Feature>> trees, WeightedList<ResourceKey<Feature>> megaTrees,
                         WeightedList<ResourceKey<Feature>> flowerTrees, @Nullable WeightedList<ResourceKey<Feature>> secondaryTrees) {}
