// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.PanicGoal: a mob just hurt runs to a random spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    /**
     * Only a hurt mob panics here; Minecraft's PanicGoal also covers burning or freezing.
     */
    @Override public boolean canUse() { return mob.getLastHurtByMob() != null; }
    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

    @Override
    public void start() {
        mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextInt(11) - 5, mob.getY(), mob.getZ() + mob.getRandom().nextInt(11) - 5, speedModifier);
    }
}
