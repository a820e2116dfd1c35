// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: runs a mob's goals by priority (lower
// number first): each tick running goals that can't go on stop, usable goals start when their controls are free
// or held by less important interruptible goals, and running goals tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean canUse() {
            return false;
        }
    });

    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public void removeGoal(Goal goal) {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.getGoal() == goal) {
                if (wrapped.isRunning()) wrapped.stop();
                availableGoals.remove(wrapped);
            }
        }
        lockedFlags.values().removeIf(w -> w.getGoal() == goal);
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (filter.test(wrapped.getGoal())) removeGoal(wrapped.getGoal());
        }
    }

    public void tick() {
        for (WrappedGoal goal : availableGoals) {
            if (goal.isRunning() && (goalContainsAnyFlags(goal, disabledFlags) || !goal.canContinueToUse())) goal.stop();
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().isRunning());
        List<WrappedGoal> byPriority = new ArrayList<>(availableGoals);
        byPriority.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
        for (WrappedGoal goal : byPriority) {
            if (goal.isRunning() || goalContainsAnyFlags(goal, disabledFlags) || !flagsFreeFor(goal) || !goal.canUse()) continue;
            for (Goal.Flag flag : goal.getFlags()) {
                WrappedGoal holder = lockedFlags.getOrDefault(flag, NO_GOAL);
                holder.stop();
                lockedFlags.put(flag, goal);
            }
            goal.start();
        }
        for (WrappedGoal goal : availableGoals) {
            if (goal.isRunning()) goal.tick();
        }
    }

    private boolean flagsFreeFor(WrappedGoal goal) {
        for (Goal.Flag flag : goal.getFlags()) {
            if (!lockedFlags.getOrDefault(flag, NO_GOAL).canBeReplacedBy(goal)) return false;
        }
        return true;
    }

    private static boolean goalContainsAnyFlags(WrappedGoal goal, EnumSet<Goal.Flag> flags) {
        for (Goal.Flag flag : goal.getFlags()) {
            if (flags.contains(flag)) return true;
        }
        return false;
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return availableGoals;
    }

    public Stream<WrappedGoal> getRunningGoals() {
        return availableGoals.stream().filter(WrappedGoal::isRunning);
    }

    public void disableControlFlag(Goal.Flag flag) {
        disabledFlags.add(flag);
    }

    public void enableControlFlag(Goal.Flag flag) {
        disabledFlags.remove(flag);
    }

    public void setControlFlag(Goal.Flag flag, boolean enabled) {
        if (enabled) enableControlFlag(flag);
        else disableControlFlag(flag);
    }
}
