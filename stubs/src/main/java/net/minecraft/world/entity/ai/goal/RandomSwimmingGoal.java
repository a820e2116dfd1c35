// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomSwimmingGoal: now and then a swimmer swims to a spot in fluid nearby.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) { super(mob, speedModifier, interval); }

    /** A spot in fluid within 10 blocks and 7 up or down; ten tries, again up to ten more times. */
    @Override
    protected Vec3 getPosition() {
        Vec3 pos = null;
        for (int i = 0; i < 11 && pos == null; i++) pos = pick(10, 7, p -> mob.level().getFluidState(p).isEmpty() ? null : p);
        return pos;
    }
}
