// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: now and then a mob looks at its target or a player.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.*;

/**
 * This stub lacks Minecraft's constructors for a custom look chance or horizontal-only looking;
 * the chance stays 2%.
 */
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float distance;
    private Entity lookAt;
    private int time;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.type = lookAtType;
        this.distance = lookDistance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        lookAt = mob.getRandom().nextFloat() >= 0.02F ? null : mob.getTarget() != null ? mob.getTarget() : nearest(mob, type, distance, e -> !e.isSpectator());
        return lookAt != null;
    }

    @Override public boolean canContinueToUse() { return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= distance * distance && time > 0; }
    @Override public void start() { time = 40 + mob.getRandom().nextInt(40); }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ());
        --time;
    }
}
