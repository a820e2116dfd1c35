// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: runs a mob's goals by priority (lower first).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /** Goals that can't go on stop; usable goals start when their controls are free or held by a less important
     *  interruptible goal (which stops); running goals tick. */
    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.canContinueToUse()) stop(e);
        for (Entry e : goals) {
            boolean free = !e.running;
            for (Goal.Flag flag : e.goal.getFlags()) {
                Entry holder = locked.get(flag);
                free &= holder == null || holder.goal.isInterruptable() && holder.priority > e.priority;
            }
            if (!free || !e.goal.canUse()) continue;
            for (Goal.Flag flag : e.goal.getFlags()) if (locked.get(flag) != null) stop(locked.get(flag));
            for (Goal.Flag flag : e.goal.getFlags()) locked.put(flag, e);
            e.running = true;
            e.goal.start();
        }
        for (Entry e : goals) if (e.running) e.goal.tick();
    }

    private void stop(Entry e) {
        e.running = false;
        locked.values().removeIf(x -> x == e);
        e.goal.stop();
    }
}
