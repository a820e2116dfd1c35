// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: takes a mob somewhere in a straight line.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    private Vec3 target;
    private Entity targetEntity;
    private double speed, best;
    private int stuck;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    public boolean moveTo(double x, double y, double z, double speedModifier) { return moveTo(null, new Vec3(x, y, z), speedModifier); }
    public boolean moveTo(Entity entity, double speedModifier) { return moveTo(entity, entity.position(), speedModifier); }

    /** No new way is found while this is false. */
    protected boolean canUpdatePath() { return true; }

    /**
     * This always accepts the goal and aims in a straight line; Minecraft's navigation searches a
     * path first and returns false when none is found.
     */
    private boolean moveTo(Entity entity, Vec3 to, double speedModifier) {
        if (!canUpdatePath()) return false;
        targetEntity = entity;
        target = to;
        speed = speedModifier;
        best = Double.MAX_VALUE;
        stuck = 0;
        return true;
    }

    public void stop() { target = null; }
    public boolean isDone() { return target == null; }

    public void tick() {
        if (target == null) return;
        if (targetEntity != null) target = targetEntity.position();
        double dy = target.y - mob.getY(), h = target.subtract(mob.position()).horizontalDistance(), dist = h + Math.abs(dy);
        if (dist < best - 0.01) stuck = 0;
        best = Math.min(best, dist);
        if (targetEntity != null && targetEntity.isRemoved() || h < Math.max(0.5, mob.getBbWidth() * 0.5 + 0.25) && Math.abs(dy) < 1.5 || ++stuck > 60) stop();
        else mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speed);
    }
}
