// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;

public interface PlacementModifier {
    /** {@code {"type": "<placement modifier type id>", ...its fields}} */
    Codec<PlacementModifier> CODEC = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.byNameCodec().dispatch(codec -> codec);
    /**
     * Only these three types are registered here, while Minecraft registers many more, such as
     * count and biome.
     */
    MapCodec<InSquarePlacement> IN_SQUARE = register("in_square", InSquarePlacement.CODEC);
    MapCodec<HeightmapPlacement> HEIGHTMAP = register("heightmap", HeightmapPlacement.CODEC);
    MapCodec<RarityFilter> RARITY_FILTER = register("rarity_filter", RarityFilter.CODEC);

    java.util.stream.Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);
    MapCodec<? extends PlacementModifier> codec();

    private static <C extends MapCodec<? extends PlacementModifier>> C register(String name, C codec) {
        BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.register(net.minecraft.resources.Identifier.withDefaultNamespace(name), codec);
        return codec;
    }
}
