// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance: how hard the game is at a place (the stand-in has
// no regional difficulty: the value is fixed).
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(float effectiveDifficulty) {
        this.effectiveDifficulty = effectiveDifficulty;
    }

    public float getEffectiveDifficulty() {
        return effectiveDifficulty;
    }
}
