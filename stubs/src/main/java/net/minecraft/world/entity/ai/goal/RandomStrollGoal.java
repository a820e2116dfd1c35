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
        if (mob.getRandom().nextInt(interval) != 0) return false;
        for (int i = 0; i < 10; ++i) if (pick(mob.level())) return true; // ten tries at a spot
        return false;
    }

    private boolean pick(Level level) {
        wanted = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10, mob.getRandom().nextInt(15) - 7, mob.getRandom().nextInt(21) - 10);
        int y = mob.blockPosition().getY();
        if (!mob.isNoGravity()) { // a walker's spot is on the ground: up out of it, then down onto it, within 7 blocks
            while (wanted.getY() < y + 7 && !open(level, wanted)) wanted = wanted.above();
            while (wanted.getY() > y - 7 && open(level, wanted.below())) wanted = wanted.below();
        }
        return open(level, wanted) && (mob.isNoGravity() || !open(level, wanted.below()))
                && mob.isWithinHome(wanted) && mob.getWalkTargetValue(wanted, level) >= 0.0F;
    }

    private static boolean open(Level level, BlockPos pos) { return level.getBlockState(pos).getCollisionShape(level, pos).isEmpty(); }

    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    @Override public void start() { mob.getNavigation().moveTo(wanted.getX() + 0.5, wanted.getY(), wanted.getZ() + 0.5, speedModifier); }
    @Override public void stop() { mob.getNavigation().stop(); }
}
