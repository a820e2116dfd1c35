// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: a server level's chunks and what generates
// them. The blocks are the level's own (flat terrain); the generation steps run here are the structure starts
// (from the structure sets' placements) and the references to them.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ServerChunkCache {
    /** How far (in chunks) a structure start may reach: the chunks searched for starts referencing a chunk. */
    private static final int REFERENCE_RADIUS = 8;

    private final ServerLevel level;
    private final ChunkGenerator generator;
    private final RandomState randomState;

    public ServerChunkCache(ServerLevel level, long seed) {
        this.level = level;
        this.generator = new ChunkGenerator(level);
        this.randomState = new RandomState(seed);
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public RandomState randomState() {
        return randomState;
    }

    /** The chunk, taken through the generation steps up to status. */
    public ChunkAccess getChunk(int chunkX, int chunkZ, ChunkStatus status, boolean load) {
        ChunkAccess chunk = level.getChunk(chunkX, chunkZ);
        if (status.isOrAfter(ChunkStatus.STRUCTURE_STARTS) && !chunk.getPersistedStatus().isOrAfter(ChunkStatus.STRUCTURE_STARTS)) {
            chunk.setPersistedStatus(ChunkStatus.STRUCTURE_STARTS);
            createStructures(chunk);
        }
        if (status.isOrAfter(ChunkStatus.STRUCTURE_REFERENCES) && !chunk.getPersistedStatus().isOrAfter(ChunkStatus.STRUCTURE_REFERENCES)) {
            for (int dx = -REFERENCE_RADIUS; dx <= REFERENCE_RADIUS; dx++) {
                for (int dz = -REFERENCE_RADIUS; dz <= REFERENCE_RADIUS; dz++) {
                    getChunk(chunkX + dx, chunkZ + dz, ChunkStatus.STRUCTURE_STARTS, true);
                }
            }
            chunk.setPersistedStatus(ChunkStatus.STRUCTURE_REFERENCES);
        }
        return chunk;
    }

    /** For each structure set whose placement picks this chunk, the first of its structures that starts here. */
    private void createStructures(ChunkAccess chunk) {
        ChunkPos pos = chunk.getPos();
        Registry<Structure> structures = level.registryAccess().lookupOrThrow(Registries.STRUCTURE);
        for (StructureSet set : level.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET)) {
            if (!set.placement().isStartChunk(randomState.seed(), pos.x(), pos.z())) continue;
            RandomSource random = RandomSource.create(randomState.seed() ^ pos.toLong());
            List<Identifier> order = set.drawOrder(random);
            for (Identifier id : order) {
                Structure structure = structures.getValue(id);
                if (structure == null) continue;
                StructureStart start = structure.generate(new Structure.GenerationContext(generator, randomState, pos, level));
                if (start.isValid()) {
                    chunk.setStartForStructure(structure, start);
                    addReferences(structure, start);
                    break;
                }
            }
        }
    }

    private void addReferences(Structure structure, StructureStart start) {
        BoundingBox box = start.getBoundingBox();
        long from = start.getChunkPos().toLong();
        for (int x = box.minX() >> 4; x <= box.maxX() >> 4; x++) {
            for (int z = box.minZ() >> 4; z <= box.maxZ() >> 4; z++) {
                level.getChunk(x, z).addReferenceForStructure(structure, from);
            }
        }
    }
}
