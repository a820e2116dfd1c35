// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: a random stroll that
// only picks spots out of fluids.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    protected boolean isStandable(BlockPos pos) {
        return super.isStandable(pos) && mob.level().getFluidState(pos).isEmpty() && mob.level().getFluidState(pos.below()).isEmpty();
    }
}
