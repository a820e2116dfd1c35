// Stand-in for Minecraft's net.minecraft.server.commands.PlaceCommand: the work of "place feature|structure".
package net.minecraft.server.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.structure.*;

public final class PlaceCommand {
    /** Places a configured feature at pos, once the structure references of the chunks around it are known. */
    public static boolean placeFeature(ServerLevel level, Identifier id, BlockPos pos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) level.getChunkSource().getChunk((pos.getX() >> 4) + dx, (pos.getZ() >> 4) + dz,
                    ChunkStatus.STRUCTURE_REFERENCES);
        }
        return level.registryAccess().lookupOrThrow(Registries.FEATURE).getOptional(id)
                .orElseThrow(() -> new IllegalArgumentException("Unknown feature " + id))
                .place(level, level.getChunkSource().getGenerator(), level.getRandom(), pos);
    }

    /** Starts a structure in pos's chunk (whatever the biome) and places it chunk by chunk over its box (pieces, then afterPlace). */
    public static boolean placeStructure(ServerLevel level, Identifier id, BlockPos pos) {
        Structure structure = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getOptional(id)
                .orElseThrow(() -> new IllegalArgumentException("Unknown structure " + id));
        ServerChunkCache chunks = level.getChunkSource();
        StructureStart start = structure.generate(new Structure.GenerationContext(chunks.getGenerator(), chunks.randomState(),
                new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4), level, biome -> true));
        if (!start.isValid()) return false;
        chunks.addReferences(structure, start);
        BoundingBox box = start.getBoundingBox();
        for (int x = box.minX() >> 4; x <= box.maxX() >> 4; x++) {
            for (int z = box.minZ() >> 4; z <= box.maxZ() >> 4; z++) {
                BoundingBox chunkBox = new BoundingBox(x << 4, level.getMinY(), z << 4, (x << 4) + 15, level.getMaxY(), (z << 4) + 15);
                start.placeInChunk(level, level.structureManager(), chunks.getGenerator(), level.getRandom(), chunkBox, new ChunkPos(x, z));
            }
        }
        return true;
    }
}
