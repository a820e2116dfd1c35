// Stand-in for Minecraft's net.minecraft.world.level.block.BonemealableBlock: a block bone meal makes grow.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
    boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source);
    boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source);
    void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source);

    default Type getType() { return Type.GROWER; }

    /** Applies one bone meal to the block at pos; false when the block cannot use it (nothing is used up then). */
    static boolean applyBonemeal(ServerLevel level, BlockPos pos, BonemealSource source) {
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BonemealableBlock block) || !block.isValidBonemealTarget(level, pos, state, source)) return false;
        if (block.isBonemealSuccess(level, level.random, pos, state, source)) block.performBonemeal(level, level.random, pos, state, source);
        return true;
    }

    enum Type { NEIGHBOR_SPREADER, GROWER }
}
