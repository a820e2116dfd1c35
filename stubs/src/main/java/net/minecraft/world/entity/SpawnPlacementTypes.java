// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacementTypes: the ways of placing a spawning entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public final class SpawnPlacementTypes {
    /** Anywhere in the level. */
    public static final SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    /** On a block the type may spawn on, with the spawning space (two blocks) free of collision and fluid. */
    public static final SpawnPlacementType ON_GROUND = (level, pos, type) -> {
        BlockPos below = pos.below();
        BlockState ground = level.getBlockState(below);
        return type != null && ground.isValidSpawn(level, below, type) && isEmptySpawnBlock(level, pos) && isEmptySpawnBlock(level, pos.above());
    };
    /** In a water-like fluid, with no solid block above. */
    public static final SpawnPlacementType IN_WATER = (level, pos, type) -> {
        var fluid = level.getFluidState(pos);
        return !fluid.isEmpty() && fluid.getFluidType().canExtinguish() && !level.getBlockState(pos.above()).isCollisionShapeFullBlock(level, pos.above());
    };

    private static boolean isEmptySpawnBlock(LevelReader level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.getCollisionShape(level, pos).isEmpty() && state.getFluidState().isEmpty();
    }

    private SpawnPlacementTypes() {}
}
