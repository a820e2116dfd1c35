// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.structures.JigsawStructure (without templates).
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.Optional;

import com.mojang.serialization.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

/**
 * Starts at its chunk's corner at "start_height" ({"absolute": y}), raised onto the ground of "project_start_to_heightmap"
 * when given; its biomes are not read (the mod's structures that wrap it have theirs). The pools' templates are not available,
 * so its one piece is the space they may fill, and places nothing.
 */
public final class JigsawStructure extends Structure {
    public static final MapCodec<JigsawStructure> CODEC = json -> DataResult.success(new JigsawStructure(
            json.getAsJsonObject("start_height").get("absolute").getAsInt(),
            json.has("project_start_to_heightmap") ? Heightmap.Types.valueOf(json.get("project_start_to_heightmap").getAsString()) : null,
            json.has("max_distance_from_center") ? json.get("max_distance_from_center").getAsInt() : 80));

    private final int startY, maxDistance;
    private final Heightmap.Types projection;

    JigsawStructure(int startY, Heightmap.Types projection, int maxDistance) {
        super(new StructureSettings(java.util.List.of()));
        this.startY = startY;
        this.projection = projection;
        this.maxDistance = maxDistance;
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        int x = context.chunkPos().getMinBlockX(), z = context.chunkPos().getMinBlockZ(), d = maxDistance;
        int y = startY + (projection == null ? 0 : 1 + context.chunkGenerator().getFirstOccupiedHeight(x, z, projection,
                context.heightAccessor(), context.randomState()));
        StructurePiecesBuilder pieces = new StructurePiecesBuilder();
        pieces.addPiece(new StructurePiece(new BoundingBox(x - d, y - d, z - d, x + d, y + d, z + d)) {
            @Override
            public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random,
                                    BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) {}
        });
        return Optional.of(new GenerationStub(new BlockPos(x, y, z), com.mojang.datafixers.util.Either.right(pieces)));
    }

    @Override public StructureType<?> type() { return StructureType.JIGSAW; }
}
