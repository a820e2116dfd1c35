// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the client's copy of a level: the in-process server's blocks and entities, its own player and particles.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) { super(server.dimension(), true); this.server = server; }
    @Override public net.minecraft.world.level.block.state.BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }
    @Override public long getGameTime() { return server.getGameTime(); }
    @Override public long getDayTime() { return server.getDayTime(); }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, net.minecraft.world.phys.AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>(server.getEntitiesOfClass(type, box, filter));
        found.addAll(super.getEntitiesOfClass(type, box, filter));
        return found;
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
}
