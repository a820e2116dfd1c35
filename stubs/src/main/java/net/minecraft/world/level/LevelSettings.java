// Stand-in for Minecraft's net.minecraft.world.level.LevelSettings: what a new world is created with.
package net.minecraft.world.level;

public record LevelSettings(String levelName, GameType gameType, DifficultySettings difficultySettings,
                            boolean allowCommands, WorldDataConfiguration dataConfiguration) {
    /** Whether the world is hardcore and whether its difficulty is locked. */
    public record DifficultySettings(boolean hardcore, boolean locked) {
        public static final DifficultySettings DEFAULT = new DifficultySettings(false, false);
    }
}
