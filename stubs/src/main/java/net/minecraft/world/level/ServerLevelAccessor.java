// Stand-in for Minecraft's net.minecraft.world.level.ServerLevelAccessor: a level that knows its server level.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
    net.minecraft.server.level.ServerLevel getLevel();
}
