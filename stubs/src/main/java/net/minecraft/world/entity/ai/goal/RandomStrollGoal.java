// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal: now and then a mob walks to a free spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected int interval;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    public void setInterval(int interval) { this.interval = interval; }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextInt(interval) != 0) return false;
        wanted = getPosition();
        return wanted != null;
    }

    /** A spot on the ground within 10 blocks and 7 up or down: up out of the ground, then down onto it. */
    protected Vec3 getPosition() {
        int y = mob.blockPosition().getY();
        return pick(10, 7, pos -> {
            while (pos.getY() < y + 7 && !open(pos)) pos = pos.above();
            while (pos.getY() > y - 7 && open(pos.below())) pos = pos.below();
            return open(pos.below()) ? null : pos;
        });
    }

    /** Ten tries at a random spot within reach, placed by place (null: unfit), open, in the home and liked by the mob. */
    protected Vec3 pick(int reach, int height, UnaryOperator<BlockPos> place) {
        for (int i = 0; i < 10; ++i) {
            BlockPos pos = place.apply(mob.blockPosition().offset(mob.getRandom().nextInt(2 * reach + 1) - reach,
                    mob.getRandom().nextInt(2 * height + 1) - height, mob.getRandom().nextInt(2 * reach + 1) - reach));
            if (pos != null && open(pos) && mob.isWithinHome(pos) && mob.getWalkTargetValue(pos, mob.level()) >= 0.0F) return Vec3.atBottomCenterOf(pos);
        }
        return null;
    }

    protected boolean open(BlockPos pos) { return mob.level().getBlockState(pos).getCollisionShape(mob.level(), pos).isEmpty(); }

    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    @Override public void start() { mob.getNavigation().moveTo(wanted.x, wanted.y, wanted.z, speedModifier); }
    @Override public void stop() { mob.getNavigation().stop(); }
}
