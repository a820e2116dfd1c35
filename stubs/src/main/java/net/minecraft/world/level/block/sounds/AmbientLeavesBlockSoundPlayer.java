// Stand-in for Minecraft's net.minecraft.world.level.block.sounds.AmbientLeavesBlockSoundPlayer: the ambient sounds of leaves.
package net.minecraft.world.level.block.sounds;

public interface AmbientLeavesBlockSoundPlayer {
    static AmbientLeavesBlockSoundPlayer noAmbientSound() { return new AmbientLeavesBlockSoundPlayer() {}; }
}
