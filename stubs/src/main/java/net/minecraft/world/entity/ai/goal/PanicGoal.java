// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.PanicGoal: a hurt (or burning) mob runs to a random
// spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    private BlockPos wanted = BlockPos.ZERO;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob.getLastHurtByMob() == null && !mob.isOnFire()) return false;
        wanted = mob.blockPosition().offset(mob.getRandom().nextInt(11) - 5, mob.getRandom().nextInt(9) - 4, mob.getRandom().nextInt(11) - 5);
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(wanted.getX() + 0.5, wanted.getY(), wanted.getZ() + 0.5, speedModifier);
    }
}
