// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a level run by the server.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final StructureManager structureManager = new StructureManager();

    public ServerLevel(MinecraftServer server, net.minecraft.resources.ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public ChunkAccess getChunk(int chunkX, int chunkZ, ChunkStatus status, boolean load) { return chunkSource.getChunk(chunkX, chunkZ, status); }
    public StructureManager structureManager() { return structureManager; }

    @Override
    public void tick() {
        chunkSource.tick();
        super.tick();
    }

    /** Particles for the players of this level (none are drawn); returns how many players they reached. */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Counts every player, near or far, and sends nothing; Minecraft sends only to players in
        // range and counts those.
        return players().size();
    }
}
