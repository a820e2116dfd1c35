/*
 * Runs the wrapped structure's own start search, then checks five columns of the candidate's
 * bounding box: the four corners and the centre. It rebuilds the stub at the same position around
 * the already generated pieces. A fluid block on top of any sampled column discards the start.
 */
package com.renradex.world.structure;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renradex.registry.ModStructureTypes;

import java.util.Optional;

import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

/**
 * A structure that only generates where the ground is dry. Wraps another
 * structure: first it runs that structure's own start finder, then casts out
 * the candidate if any sampled column (the corners and the centre of its
 * footprint) has fluid at its surface.
 */
public class DryLandStructure extends Structure {

    /**
     * The "structure" field holds a full inline structure definition, decoded next to the standard
     * settings.
     */
    public static final MapCodec<DryLandStructure> CODEC = RecordCodecBuilder.<DryLandStructure>mapCodec(i ->
            i.group(settingsCodec(i),
                    Structure.DIRECT_CODEC.fieldOf("structure").forGetter(s -> s.structure))
                    .apply(i, DryLandStructure::new));

    private final Structure structure;

    public DryLandStructure(StructureSettings settings, Structure structure) {
        super(settings);
        this.structure = structure;
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        // The wrapped structure applies its own biome and validity checks, so an empty result is
        // passed on unchanged.
        var stub = this.structure.findValidGenerationPoint(context);
        if (stub.isEmpty()) {
            return stub;
        }
        // Asking the stub for its builder runs the wrapped piece generation. The same builder is
        // reused in the returned stub so the pieces are not generated again.
        StructurePiecesBuilder pieces = stub.get().getPiecesBuilder();
        BoundingBox box = pieces.getBoundingBox();
        // The centre uses integer division, e.g. minX 10 and maxX 25 give 17.
        int[][] samples = {
                {box.minX(), box.minZ()},
                {box.maxX(), box.minZ()},
                {box.minX(), box.maxZ()},
                {box.maxX(), box.maxZ()},
                {(box.minX() + box.maxX()) / 2, (box.minZ() + box.maxZ()) / 2}
        };
        ChunkGenerator generator = context.chunkGenerator();
        for (int[] sample : samples) {
            // This is the topmost occupied block of the worldgen surface heightmap, so the noise
            // column is read at the surface block itself.
            int surface = generator.getFirstOccupiedHeight(sample[0], sample[1], Heightmap.Types.WORLD_SURFACE_WG,
                    context.heightAccessor(), context.randomState());
            NoiseColumn column = generator.getBaseColumn(sample[0], sample[1], context.heightAccessor(),
                    context.randomState());
            if (!column.getBlock(surface).getFluidState().isEmpty()) {
                return Optional.empty();
            }
        }
        // Wrapping the built pieces with Either.right keeps the exact layout that was checked.
        return Optional.of(new GenerationStub(stub.get().position(), Either.right(pieces)));
    }

    @Override
    public StructureType<?> type() {
        return ModStructureTypes.DRY_LAND.get();
    }
}
