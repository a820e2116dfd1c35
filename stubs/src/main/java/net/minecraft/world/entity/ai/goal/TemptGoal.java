// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.TemptGoal: a mob follows a nearby player holding an
// item it likes.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    protected @Nullable Player player;
    private int calmDown;

    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (calmDown > 0) {
            --calmDown;
            return false;
        }
        player = mob.level().getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(10.0),
                        p -> !p.isSpectator() && (items.test(p.getMainHandItem()) || items.test(p.getOffhandItem())))
                .stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(mob))).orElse(null);
        return player != null;
    }

    @Override
    public boolean canContinueToUse() {
        return canUse();
    }

    @Override
    public void stop() {
        player = null;
        mob.getNavigation().stop();
        calmDown = adjustedTickDelay(100);
    }

    @Override
    public void tick() {
        if (player == null) return;
        mob.getLookControl().setLookAt(player, mob.getHeadRotSpeed() + 20, mob.getMaxHeadXRot());
        if (mob.distanceToSqr(player) < 6.25) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(player, speedModifier);
    }

    public boolean isRunning() {
        return player != null;
    }
}
