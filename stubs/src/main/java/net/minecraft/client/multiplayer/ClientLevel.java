// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the client's copy of a level: the in-process server's blocks, its own copies of the entities near its player, the player and particles.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) { super(server.dimension(), true); this.server = server; }
    @Override public net.minecraft.world.level.block.state.BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }
    @Override public long getGameTime() { return server.getGameTime(); }
    @Override public long getDayTime() { return server.getDayTime(); }

    /**
     * What the game's entity packets do: each server entity the player sees has a copy here under the same id, kept in step
     * with it (position, rotation, motion, synched data) and ticked by this level; a copy goes once its entity is not seen.
     */
    public void syncEntities(ServerPlayer player) {
        for (Entity copy : getAllEntities()) {
            Entity original = server.getEntity(copy.getId());
            if (!(copy instanceof LocalPlayer) && (original == null || !original.isSeenBy(player))) copy.discard();
        }
        for (Entity original : server.getAllEntities()) {
            if (!original.isSeenBy(player)) continue;
            Entity copy = getEntity(original.getId());
            boolean fresh = copy == null;
            if (fresh) (copy = original.getType().create(this, EntitySpawnReason.LOAD)).setId(original.getId());
            copy.snapTo(original.getX(), original.getY(), original.getZ(), original.getYRot(), original.getXRot());
            copy.setDeltaMovement(original.getDeltaMovement());
            copy.getEntityData().assignValues(original.getEntityData());
            if (fresh) addFreshEntity(copy);
        }
    }

    /** As the game, each tick 667 random blocks within 16 of the player, and 667 within 32, show their client effects. */
    public void animateTick(int x, int y, int z) {
        for (int i = 0; i < 667; i++) {
            doAnimateTick(x, y, z, 16);
            doAnimateTick(x, y, z, 32);
        }
    }

    private void doAnimateTick(int x, int y, int z, int range) {
        BlockPos pos = new BlockPos(x + random.nextInt(range) - random.nextInt(range), y + random.nextInt(range) - random.nextInt(range), z + random.nextInt(range) - random.nextInt(range));
        var state = getBlockState(pos);
        state.getBlock().animateTick(state, this, pos, random);
    }

    @Override
    public void addParticle(net.minecraft.core.particles.ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, dx, dy, dz);
    }

    @Override
    public void addParticle(ParticleOptions options, boolean overrideLimiter, boolean alwaysShow, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(options, x, y, z, dx, dy, dz);
    }
}
