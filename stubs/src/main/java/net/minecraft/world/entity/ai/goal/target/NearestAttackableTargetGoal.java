// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: targets the nearest of a kind.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

/**
 * Unlike Minecraft's class, no constructor here takes a chance or target filter.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> type;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.type = targetType;
    }

    @Override
    public boolean canUse() {
        target = mob.getRandom().nextInt(10) == 0 ? nearest(mob, type, getFollowDistance(), e -> canAttack(e, true)) : null;
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
        super.start();
    }
}
