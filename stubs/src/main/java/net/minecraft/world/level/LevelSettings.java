// Stand-in for Minecraft's net.minecraft.world.level.LevelSettings: what a new world is created with.
package net.minecraft.world.level;

public record LevelSettings(String levelName, GameType gameType, DifficultySettings difficultySettings, boolean allowCommands,
                            WorldDataConfiguration dataConfiguration) {
    public enum DifficultySettings { DEFAULT }
}
