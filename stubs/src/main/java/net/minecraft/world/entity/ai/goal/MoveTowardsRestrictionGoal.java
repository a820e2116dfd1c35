// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal: walks a straying mob back home.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;

    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speed = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override public boolean canUse() { return !mob.isWithinHome(); }
    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    /**
     * Goes straight to the home centre; Minecraft walks to a random spot toward home instead.
     */
    @Override public void start() { mob.getNavigation().moveTo(mob.getHomePosition().getX() + 0.5, mob.getHomePosition().getY(), mob.getHomePosition().getZ() + 0.5, speed); }
}
