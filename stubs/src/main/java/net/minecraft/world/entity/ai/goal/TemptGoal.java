// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.TemptGoal: a mob follows a player holding an item it likes.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private final Predicate<ItemStack> items;
    protected Player player;

    /**
     * canScare is ignored here; in Minecraft a true value ends the tempting when the nearby player
     * moves or turns sharply.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speed = speedModifier;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        player = nearest(mob, Player.class, 10.0, p -> !p.isSpectator() && (items.test(p.getMainHandItem()) || items.test(p.getOffhandItem())));
        return player != null;
    }

    @Override public void stop() { mob.getNavigation().stop(); }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(player, 30.0F, 40.0F);
        if (mob.distanceToSqr(player) < 6.25) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(player, speed);
    }
}
