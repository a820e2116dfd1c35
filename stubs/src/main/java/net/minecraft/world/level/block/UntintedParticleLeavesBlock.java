// Stand-in for Minecraft's net.minecraft.world.level.block.UntintedParticleLeavesBlock: leaves with their own particle.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.sounds.AmbientLeavesBlockSoundPlayer;

public class UntintedParticleLeavesBlock extends LeavesBlock {
    public UntintedParticleLeavesBlock(float leafParticleChance, ParticleOptions leafParticle,
                                       AmbientLeavesBlockSoundPlayer ambientSounds, Properties properties) { super(leafParticleChance, properties); }
}
