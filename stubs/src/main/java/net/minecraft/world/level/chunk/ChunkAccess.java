// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkAccess: a 16x16 column's structure data (its
// blocks live in the level): the structures that start here and the starts nearby that reach into it.
package net.minecraft.world.level.chunk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ChunkAccess {
    private final ChunkPos pos;
    private final Map<Structure, StructureStart> starts = new LinkedHashMap<>();
    private final Map<Structure, Set<Long>> references = new LinkedHashMap<>();
    private ChunkStatus status = ChunkStatus.EMPTY;

    public ChunkAccess(int chunkX, int chunkZ) {
        this.pos = new ChunkPos(chunkX, chunkZ);
    }

    public ChunkPos getPos() {
        return pos;
    }

    /** The last generation step this chunk has been through. */
    public ChunkStatus getPersistedStatus() {
        return status;
    }

    public void setPersistedStatus(ChunkStatus status) {
        this.status = status;
    }

    public Map<Structure, StructureStart> getAllStarts() {
        return Collections.unmodifiableMap(starts);
    }

    public void setStartForStructure(Structure structure, StructureStart start) {
        starts.put(structure, start);
    }

    /** For each structure, the chunks (as {@link ChunkPos#toLong()}) whose start reaches into this chunk. */
    public Map<Structure, Set<Long>> getAllReferences() {
        return Collections.unmodifiableMap(references);
    }

    public void addReferenceForStructure(Structure structure, long startChunk) {
        references.computeIfAbsent(structure, s -> new LinkedHashSet<>()).add(startChunk);
    }
}
