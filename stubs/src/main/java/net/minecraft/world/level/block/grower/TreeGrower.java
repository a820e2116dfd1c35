// Stand-in for Minecraft's net.minecraft.world.level.block.grower.TreeGrower: the trees a sapling grows into.
package net.minecraft.world.level.block.grower;

import java.util.List;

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

    /** A mega tree from the north-west corner of a 2x2 of these saplings that holds pos, else a tree; put back if it cannot grow. */
    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // Trees here are Feature entries drawn from weighted lists, while Minecraft's grower looks
        // up configured features by fixed keys.
        var features = level.registryAccess().lookupOrThrow(Registries.FEATURE);
        Feature mega = megaTrees.getRandom(random).flatMap(features::get).map(Holder::value).orElse(null);
        for (BlockPos corner : mega == null ? List.<BlockPos>of() : List.of(pos, pos.offset(0, 0, -1), pos.offset(-1, 0, 0), pos.offset(-1, 0, -1))) {
            if (!isTwoByTwoSapling(state, level, corner)) continue;
            setTwoByTwo(level, corner, Blocks.AIR.defaultBlockState());
            if (mega.place(level, generator, random, corner)) return true;
            setTwoByTwo(level, corner, state);
            return false;
        }
        Feature tree = trees.getRandom(random).flatMap(features::get).map(Holder::value).orElse(null);
        if (tree == null) return false;
        level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), Block.UPDATE_INVISIBLE);
        if (tree.place(level, generator, random, pos)) return true;
        level.setBlock(pos, state, Block.UPDATE_INVISIBLE);
        return false;
    }

    private static boolean isTwoByTwoSapling(BlockState state, ServerLevel level, BlockPos corner) {
        for (BlockPos at : BlockPos.betweenClosed(corner, corner.offset(1, 0, 1))) if (!level.getBlockState(at).is(state.getBlock())) return false;
        return true;
    }

    private static void setTwoByTwo(ServerLevel level, BlockPos corner, BlockState state) {
        for (BlockPos at : BlockPos.betweenClosed(corner, corner.offset(1, 0, 1))) level.setBlock(at, state, Block.UPDATE_INVISIBLE);
    }
}
