// Stand-in for Minecraft's net.minecraft.world.level.block.grower.TreeGrower: the trees a sapling grows into.
package net.minecraft.world.level.block.grower;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

/** Flower and secondary trees are not drawn: none of the mod's growers has any. */
public record TreeGrower(String name, WeightedList<ResourceKey<Feature>> trees, WeightedList<ResourceKey<Feature>> megaTrees,
                         WeightedList<ResourceKey<Feature>> flowerTrees, @Nullable WeightedList<ResourceKey<Feature>> secondaryTrees) {

    /**
     * A mega tree from the north-west corner of a 2x2 of these saplings that holds pos, else a tree at pos; the saplings
     * make way for it, and come back when it cannot be placed.
     */
    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        var features = level.registryAccess().lookupOrThrow(Registries.FEATURE);
        Feature mega = megaTrees.getRandom(random).flatMap(features::get).map(Holder::value).orElse(null);
        for (int i = 0; mega != null && i >= -1; --i) {
            for (int j = 0; j >= -1; --j) {
                if (!isTwoByTwoSapling(state, level, pos, i, j)) continue;
                for (BlockPos at : BlockPos.betweenClosed(pos.offset(i, 0, j), pos.offset(i + 1, 0, j + 1))) {
                    level.setBlock(at, Blocks.AIR.defaultBlockState(), Block.UPDATE_INVISIBLE);
                }
                if (mega.place(level, generator, random, pos.offset(i, 0, j))) return true;
                for (BlockPos at : BlockPos.betweenClosed(pos.offset(i, 0, j), pos.offset(i + 1, 0, j + 1))) {
                    level.setBlock(at, state, Block.UPDATE_INVISIBLE);
                }
                return false;
            }
        }
        Feature tree = trees.getRandom(random).flatMap(features::get).map(Holder::value).orElse(null);
        if (tree == null) return false;
        level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), Block.UPDATE_INVISIBLE);
        if (tree.place(level, generator, random, pos)) return true;
        level.setBlock(pos, state, Block.UPDATE_INVISIBLE);
        return false;
    }

    private static boolean isTwoByTwoSapling(BlockState state, ServerLevel level, BlockPos pos, int x, int z) {
        for (BlockPos at : BlockPos.betweenClosed(pos.offset(x, 0, z), pos.offset(x + 1, 0, z + 1))) {
            if (!level.getBlockState(at).is(state.getBlock())) return false;
        }
        return true;
    }
}
