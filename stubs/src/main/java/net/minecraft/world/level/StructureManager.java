// Stand-in for Minecraft's net.minecraft.world.level.StructureManager: a level's structures, as structures being
// placed see them (handed through to afterPlace).
package net.minecraft.world.level;

public class StructureManager {
    private final LevelReader level;

    public StructureManager(LevelReader level) {
        this.level = level;
    }

    public LevelReader level() {
        return level;
    }
}
