// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal: now and then a flier flies to a free spot in the air nearby.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends RandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) { super(mob, speedModifier); }

    /** An open spot out of water within 8 blocks and 7 up or down. */
    @Override
    protected Vec3 getPosition() { return pick(8, 7, pos -> mob.level().getFluidState(pos).isEmpty() ? pos : null); }
}
