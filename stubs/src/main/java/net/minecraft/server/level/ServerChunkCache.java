// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: a level's chunks, taken through the generation steps.
package net.minecraft.server.level;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.*;

public class ServerChunkCache {
    /** How far around a player chunks are generated. */
    private static final int VIEW_DISTANCE = 4;
    private final ServerLevel level;
    private final ChunkGenerator generator;
    /**
     * Seeded with 0 whatever the world's seed, so structure start chunks fall alike in every
     * world; Minecraft builds the random state from the world seed.
     */
    private final RandomState randomState = new RandomState(0L);

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
        this.generator = new ChunkGenerator(level, level.registryAccess().lookupOrThrow(Registries.LEVEL_STEM)
                .getOptional(level.dimension().location()).map(LevelStem::biome).orElse(Identifier.withDefaultNamespace("plains")));
    }

    public ChunkGenerator getGenerator() { return generator; }
    public RandomState randomState() { return randomState; }

    /** The chunk, with its structure starts and (when asked) the references of the starts within 8 chunks, then its features. */
    public ChunkAccess getChunk(int x, int z, ChunkStatus status) {
        ChunkAccess chunk = level.getChunk(x, z);
        if (chunk.getPersistedStatus() == ChunkStatus.EMPTY) {
            chunk.setPersistedStatus(ChunkStatus.STRUCTURE_STARTS);
            createStructures(chunk);
        }
        if (status.compareTo(ChunkStatus.STRUCTURE_REFERENCES) >= 0 && chunk.getPersistedStatus() == ChunkStatus.STRUCTURE_STARTS) {
            chunk.setPersistedStatus(ChunkStatus.STRUCTURE_REFERENCES);
            for (int dx = -8; dx <= 8; dx++) {
                for (int dz = -8; dz <= 8; dz++) getChunk(x + dx, z + dz, ChunkStatus.STRUCTURE_STARTS);
            }
        }
        if (status == ChunkStatus.FEATURES && chunk.getPersistedStatus() == ChunkStatus.STRUCTURE_REFERENCES) {
            chunk.setPersistedStatus(status);
            generator.applyBiomeDecoration(level, chunk);
        }
        return chunk;
    }

    /** Generates the chunks within VIEW_DISTANCE of each player of the level. */
    public void tick() {
        for (var player : level.players()) {
            for (int dx = -VIEW_DISTANCE; dx <= VIEW_DISTANCE; dx++) {
                for (int dz = -VIEW_DISTANCE; dz <= VIEW_DISTANCE; dz++) {
                    getChunk((player.getBlockX() >> 4) + dx, (player.getBlockZ() >> 4) + dz, ChunkStatus.FEATURES);
                }
            }
        }
    }

    /** For each structure set whose placement picks this chunk, the first of its structures that starts here (in its biomes). */
    private void createStructures(ChunkAccess chunk) {
        for (StructureSet set : level.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET)) {
            if (!set.placement().isStartChunk(randomState.seed(), chunk.getPos().x(), chunk.getPos().z())) continue;
            for (net.minecraft.resources.Identifier id : set.drawOrder(RandomSource.create(chunk.getPos().toLong()))) {
                Structure structure = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getValue(id);
                StructureStart start = structure.generate(new Structure.GenerationContext(generator, randomState, chunk.getPos(), level,
                        structure.biomes()::contains));
                if (start.isValid()) {
                    chunk.setStartForStructure(structure, start);
                    addReferences(structure, start);
                    break;
                }
            }
        }
    }

    public void addReferences(Structure structure, StructureStart start) {
        BoundingBox box = start.getBoundingBox();
        for (int x = box.minX() >> 4; x <= box.maxX() >> 4; x++) {
            for (int z = box.minZ() >> 4; z <= box.maxZ() >> 4; z++) level.getChunk(x, z).addReferenceForStructure(structure, start.chunkPos().toLong());
        }
    }
}
