// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.BreedGoal: an animal in love goes to a partner and they have a baby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speed;
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speed = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        partner = animal.isInLove() ? nearest(animal, animal.getClass(), 8.0, animal::canMate) : null;
        return partner != null;
    }

    @Override public boolean canContinueToUse() { return partner.isAlive() && partner.isInLove() && loveTime < 60; }
    /**
     * Stopping keeps the partner here, whereas Minecraft's BreedGoal also clears it.
     */
    @Override public void stop() { loveTime = 0; }

    @Override
    public void tick() {
        animal.getLookControl().setLookAt(partner, 10.0F, 40.0F);
        animal.getNavigation().moveTo(partner, speed);
        if (++loveTime >= 60 && animal.distanceToSqr(partner) < 9.0 && animal.level() instanceof ServerLevel level) animal.spawnChildFromBreeding(level, partner);
    }
}
