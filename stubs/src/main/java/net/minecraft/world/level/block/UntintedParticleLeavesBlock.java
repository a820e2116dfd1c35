// Stand-in for Minecraft's net.minecraft.world.level.block.UntintedParticleLeavesBlock: leaves that let fall a particle of their own now and then.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.sounds.AmbientLeavesBlockSoundPlayer;
import net.minecraft.world.level.block.state.BlockState;

public class UntintedParticleLeavesBlock extends LeavesBlock {
    protected final ParticleOptions leafParticle;
    private final AmbientLeavesBlockSoundPlayer ambientSounds;

    public UntintedParticleLeavesBlock(float leafParticleChance, ParticleOptions leafParticle,
                                       AmbientLeavesBlockSoundPlayer ambientSounds, Properties properties) {
        super(leafParticleChance, properties);
        this.leafParticle = leafParticle;
        this.ambientSounds = ambientSounds;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        ambientSounds.playAmbientBlockSounds(state, level, pos, random);
        if (random.nextFloat() < leafParticleChance && !level.getBlockState(pos.below()).isSolid()) {
            level.addParticle(leafParticle, pos.getX() + random.nextDouble(), pos.getY() - 0.05, pos.getZ() + random.nextDouble(),
                    0.0, 0.0, 0.0);
        }
    }
}
