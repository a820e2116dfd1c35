// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal: now and then a mob walks to a free spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    private BlockPos wanted = BlockPos.ZERO;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        Level level = mob.level();
        wanted = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10, mob.getRandom().nextInt(15) - 7, mob.getRandom().nextInt(21) - 10);
        return mob.getRandom().nextInt(interval) == 0 && level.getBlockState(wanted).getCollisionShape(level, wanted).isEmpty()
                && (mob.isNoGravity() || !level.getBlockState(wanted.below()).getCollisionShape(level, wanted.below()).isEmpty())
                && mob.isWithinHome(wanted) && mob.getWalkTargetValue(wanted, level) >= 0.0F;
    }

    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    @Override public void start() { mob.getNavigation().moveTo(wanted.getX() + 0.5, wanted.getY(), wanted.getZ() + 0.5, speedModifier); }
    @Override public void stop() { mob.getNavigation().stop(); }
}
