// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelStorageSource: the saves folder (a world keeps only its game mode).
package net.minecraft.world.level.storage;

import java.nio.file.*;

import net.minecraft.world.level.GameType;

public class LevelStorageSource {
    private static Path file(String name) { return Path.of("saves", name, "level.txt"); }
    public boolean levelExists(String name) { return Files.exists(file(name)); }
    public void create(String name, GameType type) { try { Files.createDirectories(file(name).getParent()); Files.writeString(file(name), type.name()); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } }
    public GameType gameType(String name) { try { return GameType.valueOf(Files.readString(file(name))); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } }
}
