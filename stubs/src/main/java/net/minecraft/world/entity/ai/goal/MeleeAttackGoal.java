// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: chases the target and hits it once a second.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private final boolean followingTargetEvenIfNotSeen;
    private int repath, cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean canUse() { return mob.getTarget() != null && mob.canAttack(mob.getTarget()); }
    /**
     * Here the home check applies when followingTargetEvenIfNotSeen is false; in Minecraft a false
     * value keeps the goal while navigation runs, and a true one checks home.
     */
    @Override public boolean canContinueToUse() { return canUse() && (followingTargetEvenIfNotSeen || mob.isWithinHome(mob.getTarget().blockPosition())); }
    @Override public void stop() { mob.getNavigation().stop(); }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        if (--repath <= 0) mob.getNavigation().moveTo(target, speed);
        if (repath <= 0) repath = 4 + mob.getRandom().nextInt(7);
        if (--cooldown <= 0 && mob.isWithinMeleeAttackRange(target) && mob.level() instanceof ServerLevel level) {
            cooldown = 20;
            mob.doHurtTarget(level, target);
        }
    }
}
