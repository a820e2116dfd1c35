// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal: one behaviour of a mob, run by a GoalSelector
// while it can be used, holding the controls (flags) it needs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    /** The controls a goal holds; two running goals never share one. */
    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return canUse();
    }

    /** Whether a more important goal may take its controls. */
    public boolean isInterruptable() {
        return true;
    }

    public void start() {}

    public void stop() {}

    public void tick() {}

    public boolean requiresUpdateEveryTick() {
        return false;
    }

    public void setFlags(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    /** A delay in ticks (the selector runs goals every tick here). */
    protected int adjustedTickDelay(int ticks) {
        return ticks;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
