package com.renradex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The Sky Lift beam: carries whatever stands in it up to the island above.
 */
public class SkyLiftBeamBlock extends Block {
    /** Upward speed, in blocks per tick. */
    private static final double LIFT = 0.5;

    public SkyLiftBeamBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                                InsideBlockEffectApplier effectApplier) {
        Vec3 motion = entity.getDeltaMovement();
        // max keeps a faster rise and replaces any fall, or any slower rise, with 0.5. Sideways
        // motion is left as it is.
        entity.setDeltaMovement(motion.x, Math.max(motion.y, LIFT), motion.z);
        // Cleared every tick inside, so a fall that ends in the beam does no damage.
        entity.resetFallDistance();
    }
}
