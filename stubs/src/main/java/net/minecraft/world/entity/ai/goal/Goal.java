// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal: one behaviour of a mob, holding the controls it needs.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;

public abstract class Goal {
    /** The controls a goal holds; two running goals never share one. */
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();
    public boolean canContinueToUse() { return canUse(); }
    public boolean isInterruptable() { return true; }
    public void start() {}
    public void stop() {}
    public void tick() {}
    public void setFlags(EnumSet<Flag> flags) { this.flags.addAll(flags); }
    public EnumSet<Flag> getFlags() { return flags; }

    protected static <T extends Entity> T nearest(Entity mob, Class<T> type, double range, Predicate<? super T> test) {
        return mob.level().getEntitiesOfClass(type, mob.getBoundingBox().inflate(range), e -> e != mob && e.isAlive() && test.test(e))
                .stream().min(Comparator.comparingDouble(e -> e.distanceToSqr(mob))).orElse(null);
    }
}
