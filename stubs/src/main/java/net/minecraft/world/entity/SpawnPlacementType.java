// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacementType: where an entity type may be placed when
// it spawns (on the ground, in water, anywhere).
package net.minecraft.world.entity;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

@FunctionalInterface
public interface SpawnPlacementType {
    boolean isSpawnPositionOk(LevelReader level, BlockPos pos, @Nullable EntityType<?> type);
}
