// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: a level as blocks, entities and ticks see it.
package net.minecraft.world.level;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;

public interface LevelAccessor extends EntityGetter, LevelReader, LevelWriter {
    RandomSource getRandom();

    long getGameTime();

    void scheduleTick(BlockPos pos, Block block, int delay);

    void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch);

    boolean isClientSide();
}
