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

    @Override
    public void addParticle(net.minecraft.core.particles.ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, dx, dy, dz);
    }
}
