// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacementTypes: the ways of placing a spawning entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    /** On a block the type may spawn on, with two free blocks above it. */
    public static final SpawnPlacementType ON_GROUND = (level, pos, type) -> type != null
            && level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), type) && free(level, pos) && free(level, pos.above());
    public static final SpawnPlacementType IN_WATER = (level, pos, type) -> level.getFluidState(pos).getFluidType().canExtinguish()
            && !level.getBlockState(pos.above()).isCollisionShapeFullBlock(level, pos.above());

    /**
     * Needs no collision at all; Minecraft's only rules out full blocks.
     */
    private static boolean free(LevelReader level, BlockPos pos) {
        return level.getBlockState(pos).getCollisionShape(level, pos).isEmpty() && level.getFluidState(pos).isEmpty();
    }
}
