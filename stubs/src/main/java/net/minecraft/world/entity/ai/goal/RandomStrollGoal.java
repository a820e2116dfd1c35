// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal: now and then a mob walks to a
// random spot nearby (inside its home, when it has one).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    private @Nullable Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextInt(adjustedTickDelay(interval)) != 0) return false;
        wanted = getPosition();
        return wanted != null;
    }

    /** A random spot up to 10 blocks away (7 up or down) the mob would walk to; null when none was found. */
    protected @Nullable Vec3 getPosition() {
        for (int i = 0; i < 10; i++) {
            BlockPos pos = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10, mob.getRandom().nextInt(15) - 7, mob.getRandom().nextInt(21) - 10);
            if (mob.isWithinHome(pos) && mob.getWalkTargetValue(pos, mob.level()) >= 0.0F && isStandable(pos)) return Vec3.atBottomCenterOf(pos);
        }
        return null;
    }

    protected boolean isStandable(BlockPos pos) {
        if (mob.isNoGravity()) return mob.level().getBlockState(pos).getCollisionShape(mob.level(), pos).isEmpty();
        return mob.level().getBlockState(pos).getCollisionShape(mob.level(), pos).isEmpty()
                && !mob.level().getBlockState(pos.below()).getCollisionShape(mob.level(), pos.below()).isEmpty();
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        if (wanted != null) mob.getNavigation().moveTo(wanted.x, wanted.y, wanted.z, speedModifier);
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }
}
