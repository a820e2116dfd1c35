// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command, and where.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public record CommandSourceStack(net.minecraft.server.MinecraftServer server, ServerLevel level, Vec3 position, Entity entity) {
    public CommandSourceStack withEntity(Entity entity) { return new CommandSourceStack(server, level, position, entity); }
    public CommandSourceStack withLevel(ServerLevel level) { return new CommandSourceStack(server, level, position, entity); }
    public CommandSourceStack withPosition(Vec3 position) { return new CommandSourceStack(server, level, position, entity); }

    /** No command here reads the facing, so it is not kept. */
    public CommandSourceStack withRotation(Vec2 rotation) { return this; }
    String name() { return entity == null ? "Server" : entity.getName().getString(); }
}
