// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.BreedGoal: an animal in love walks to a partner in
// love and, after three seconds together, they have a baby.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import org.jspecify.annotations.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speedModifier;
    protected @Nullable Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0), a -> animal.canMate(a))
                .stream().min(Comparator.comparingDouble(a -> a.distanceToSqr(animal))).orElse(null);
        return partner != null;
    }

    @Override
    public boolean canContinueToUse() {
        return partner != null && partner.isAlive() && partner.isInLove() && loveTime < 60;
    }

    @Override
    public void stop() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void tick() {
        if (partner == null) return;
        animal.getLookControl().setLookAt(partner, 10.0F, animal.getMaxHeadXRot());
        animal.getNavigation().moveTo(partner, speedModifier);
        ++loveTime;
        if (loveTime >= adjustedTickDelay(60) && animal.distanceToSqr(partner) < 9.0 && animal.level() instanceof ServerLevel level) {
            animal.spawnChildFromBreeding(level, partner);
        }
    }
}
