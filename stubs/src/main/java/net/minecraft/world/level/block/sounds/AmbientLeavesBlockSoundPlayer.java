// Stand-in for Minecraft's net.minecraft.world.level.block.sounds.AmbientLeavesBlockSoundPlayer: the ambient sounds a leaves block plays now and then on the client.
package net.minecraft.world.level.block.sounds;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface AmbientLeavesBlockSoundPlayer {
    void playAmbientBlockSounds(BlockState state, Level level, BlockPos pos, RandomSource random);

    static AmbientLeavesBlockSoundPlayer noAmbientSound() {
        return (state, level, pos, random) -> {};
    }
}
