// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: the mob targets whoever last hurt it.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;

import net.minecraft.world.entity.*;

/**
 * This stub lacks Minecraft's setAlertOthers, so it never rouses nearby mobs against the attacker.
 */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] ignored;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.ignored = toIgnoreDamage;
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && mob.getLastHurtByMobTimestamp() != timestamp && canAttack(attacker, false)
                && Arrays.stream(ignored).noneMatch(c -> c.isInstance(attacker));
    }

    @Override
    public void start() {
        mob.setTarget(mob.getLastHurtByMob());
        timestamp = mob.getLastHurtByMobTimestamp();
        unseenMemoryTicks = 300;
        super.start();
    }
}
