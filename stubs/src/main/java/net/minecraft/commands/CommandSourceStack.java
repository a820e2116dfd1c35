// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command, where, facing where.
package net.minecraft.commands;

import java.util.function.Supplier;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private static final Logger LOGGER = LoggerFactory.getLogger("Commands");

    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    private final Vec2 rotation;
    private final @Nullable Entity entity;
    private final String textName;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Vec2 rotation,
                              @Nullable Entity entity, String textName) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.rotation = rotation;
        this.entity = entity;
        this.textName = textName;
    }

    public CommandSourceStack withEntity(Entity entity) {
        return new CommandSourceStack(server, level, position, rotation, entity, entity.getName().getString());
    }

    public CommandSourceStack withLevel(ServerLevel level) {
        return new CommandSourceStack(server, level, position, rotation, entity, textName);
    }

    public CommandSourceStack withPosition(Vec3 position) {
        return new CommandSourceStack(server, level, position, rotation, entity, textName);
    }

    public CommandSourceStack withRotation(Vec2 rotation) {
        return new CommandSourceStack(server, level, position, rotation, entity, textName);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public Vec3 getPosition() {
        return position;
    }

    public Vec2 getRotation() {
        return rotation;
    }

    public @Nullable Entity getEntity() {
        return entity;
    }

    /** Reports a command's result (logged). */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        LOGGER.info("[{}] {}", textName, message.get().getString());
    }

    /** Reports a command's failure (logged). */
    public void sendFailure(Component message) {
        LOGGER.warn("[{}] {}", textName, message.getString());
    }
}
