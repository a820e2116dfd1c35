package com.renradex.world.feature;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementFilter;

/**
 * Rejects a placement position whose chunk holds a reference to any structure.
 */
public class NotInStructureFilter implements PlacementFilter {
    /**
     * Stateless, so one shared instance serves every use and the codec carries no fields.
     */
    public static final NotInStructureFilter INSTANCE = new NotInStructureFilter();
    public static final MapCodec<NotInStructureFilter> CODEC = MapCodec.unit(() -> INSTANCE);

    /**
     * Looks only at the chunk holding pos, so a structure in a neighbouring chunk does not block
     * placement.
     */
    @Override
    public boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
        // True when no structure (of any type) holds a reference in this chunk.
        return context.getLevel().getChunk(pos).getAllReferences().isEmpty();
    }

    @Override
    public MapCodec<NotInStructureFilter> codec() {
        return CODEC;
    }
}
