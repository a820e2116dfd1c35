// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkAccess: a chunk's structure starts and references.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.structure.*;

/**
 * Concrete here, while Minecraft's ChunkAccess is abstract.
 */
public class ChunkAccess {
    private final ChunkPos pos;
    private final Map<Structure, StructureStart> starts = new LinkedHashMap<>();
    private final Map<Structure, Set<Long>> references = new LinkedHashMap<>();
    private ChunkStatus status = ChunkStatus.EMPTY;
    public ChunkAccess(ChunkPos pos) { this.pos = pos; }
    public ChunkPos getPos() { return pos; }
    public ChunkStatus getPersistedStatus() { return status; }
    public void setPersistedStatus(ChunkStatus status) { this.status = status; }
    /**
     * Hands out the live map, which Minecraft wraps as unmodifiable.
     */
    public Map<Structure, StructureStart> getAllStarts() { return starts; }
    public void setStartForStructure(Structure structure, StructureStart start) { starts.put(structure, start); }

    /** For each structure, the chunks (as {@link ChunkPos#toLong()}) whose start reaches into this chunk. */
    public Map<Structure, Set<Long>> getAllReferences() { return references; }

    public void addReferenceForStructure(Structure structure, long startChunk) {
        references.computeIfAbsent(structure, s -> new HashSet<>()).add(startChunk);
    }
}
