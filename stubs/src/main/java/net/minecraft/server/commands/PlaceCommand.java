// Stand-in for Minecraft's net.minecraft.server.commands.PlaceCommand: the work of "place feature" and
// "place structure" (the command's parsing is the console's).
package net.minecraft.server.commands;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public final class PlaceCommand {
    private PlaceCommand() {}

    /**
     * Places the configured feature with this id (data/<ns>/worldgen/configured_feature/<path>.json) at pos; false when
     * the feature refuses the spot. The structure references of the chunks around pos are worked out first, as they
     * are before the host's features run.
     */
    public static boolean placeFeature(ServerLevel level, Identifier id, BlockPos pos) {
        Feature feature = level.registryAccess().lookupOrThrow(Registries.FEATURE).getValue(id);
        if (feature == null) throw new IllegalArgumentException("Unknown configured feature " + id);
        int chunkX = pos.getX() >> 4;
        int chunkZ = pos.getZ() >> 4;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                level.getChunk(chunkX + dx, chunkZ + dz, ChunkStatus.STRUCTURE_REFERENCES, true);
            }
        }
        return feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(), pos);
    }

    /**
     * Tries the structure with this id (data/<ns>/worldgen/structure/<path>.json) in the chunk of pos and, when it
     * starts there, places it chunk by chunk over its box (its pieces, then its afterPlace). Empty when it does not start.
     */
    public static Optional<StructureStart> placeStructure(ServerLevel level, Identifier id, BlockPos pos) {
        Structure structure = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getValue(id);
        if (structure == null) throw new IllegalArgumentException("Unknown structure " + id);
        ChunkPos chunk = new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4);
        StructureStart start = structure.generate(new Structure.GenerationContext(level.getChunkSource().getGenerator(),
                level.getChunkSource().randomState(), chunk, level));
        if (!start.isValid()) return Optional.empty();
        BoundingBox box = start.getBoundingBox();
        for (int x = box.minX() >> 4; x <= box.maxX() >> 4; x++) {
            for (int z = box.minZ() >> 4; z <= box.maxZ() >> 4; z++) {
                ChunkPos at = new ChunkPos(x, z);
                BoundingBox chunkBox = new BoundingBox(at.getMinBlockX(), level.getMinY(), at.getMinBlockZ(),
                        at.getMinBlockX() + 15, level.getMaxY(), at.getMinBlockZ() + 15);
                start.placeInChunk(level, level.structureManager(), level.getChunkSource().getGenerator(), level.getRandom(), chunkBox, at);
            }
        }
        return Optional.of(start);
    }
}
