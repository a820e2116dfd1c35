// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal: keeps a mob's target while it stays valid.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * This stub has no must-reach option; Minecraft's TargetGoal can also drop targets the mob has no
 * path to.
 */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected int unseenMemoryTicks = 60;
    private int unseen;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    protected double getFollowDistance() {
        AttributeInstance range = mob.getAttribute(Attributes.FOLLOW_RANGE);
        return range == null ? 16.0 : range.getValue();
    }

    protected boolean canAttack(LivingEntity target, boolean picking) {
        return mob.canAttack(target) && !mob.isAlliedTo(target) && mob.distanceToSqr(target) <= getFollowDistance() * getFollowDistance()
                && (!picking || mob.isWithinHome(target.blockPosition()) && (!mustSee || mob.hasLineOfSight(target)));
    }

    @Override
    public boolean canContinueToUse() {
        if (!mustSee || mob.getTarget() != null && mob.hasLineOfSight(mob.getTarget())) unseen = 0;
        return mob.getTarget() != null && canAttack(mob.getTarget(), false) && ++unseen <= unseenMemoryTicks;
    }

    @Override public void start() { unseen = 0; }
    @Override public void stop() { mob.setTarget(null); }
}
