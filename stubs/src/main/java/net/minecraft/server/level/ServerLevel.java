// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a level run by the server.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this, 0L);
    private final net.minecraft.world.level.StructureManager structureManager = new net.minecraft.world.level.StructureManager(this);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    /** The difficulty at a place (the stand-in has no regional difficulty: normal everywhere). */
    public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(net.minecraft.core.BlockPos pos) {
        return new net.minecraft.world.DifficultyInstance(2.0F);
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    /** The chunk, generated up to status (structure starts, references). */
    public net.minecraft.world.level.chunk.ChunkAccess getChunk(int chunkX, int chunkZ,
                                                                net.minecraft.world.level.chunk.status.ChunkStatus status, boolean load) {
        return chunkSource.getChunk(chunkX, chunkZ, status, load);
    }

    public net.minecraft.world.level.StructureManager structureManager() {
        return structureManager;
    }

    /** Sends particles to the players of this level; returns how many players they reached. */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        return players().size();
    }
}
