// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacements: each entity type's spawn placement, heightmap and rule.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }

    private record Data(Heightmap.Types heightmap, SpawnPlacementType placement, SpawnPredicate<?> predicate) {}

    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();
    private static final Data NONE = new Data(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacementTypes.NO_RESTRICTIONS, (t, l, r, p, rnd) -> true);

    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // A second registration for the same type silently replaces the first here, whereas
        // Minecraft throws IllegalStateException on a duplicate.
        DATA.put(type, new Data(heightmap, placement, predicate));
    }

    public static SpawnPlacementType getPlacementType(EntityType<?> type) { return DATA.getOrDefault(type, NONE).placement; }
    public static Heightmap.Types getHeightmapType(EntityType<?> type) { return DATA.getOrDefault(type, NONE).heightmap; }
    public static boolean isSpawnPositionOk(EntityType<?> type, LevelReader level, BlockPos pos) { return getPlacementType(type).isSpawnPositionOk(level, pos, type); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return ((SpawnPredicate<T>) DATA.getOrDefault(type, NONE).predicate).test(type, level, reason, pos, random);
    }
}
