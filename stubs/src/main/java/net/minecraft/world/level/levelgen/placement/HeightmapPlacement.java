// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightmapPlacement: up onto the column's "heightmap".
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import com.mojang.serialization.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

public record HeightmapPlacement(Heightmap.Types heightmap) implements PlacementModifier {
    /**
     * An unknown or missing heightmap name throws here, where Minecraft's codec gives an error
     * result.
     */
    public static final MapCodec<HeightmapPlacement> CODEC = json -> DataResult.success(new HeightmapPlacement(Heightmap.Types.valueOf(
            json.get("heightmap").getAsString())));

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        int y = context.getLevel().getHeight(heightmap, pos.getX(), pos.getZ());
        return y > context.getLevel().getMinY() ? Stream.of(new BlockPos(pos.getX(), y, pos.getZ())) : Stream.empty();
    }

    @Override public MapCodec<HeightmapPlacement> codec() { return CODEC; }
}
