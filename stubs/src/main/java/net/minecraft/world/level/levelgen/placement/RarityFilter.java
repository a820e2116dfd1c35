// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter: keeps a position one time in "chance".
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

/**
 * Accepts any chance; Minecraft's codec rejects values below 1.
 */
public record RarityFilter(int chance) implements PlacementFilter {
    public static final MapCodec<RarityFilter> CODEC = json -> DataResult.success(new RarityFilter(json.get("chance").getAsInt()));

    @Override
    public boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) { return random.nextFloat() < 1.0F / chance; }

    @Override public MapCodec<RarityFilter> codec() { return CODEC; }
}
