// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: takes a mob to a point or an
// entity in a straight line (no path finding), through its MoveControl; gives up when it stops making progress.
package net.minecraft.world.entity.ai.navigation;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private static final int STUCK_TICKS = 60;

    protected final Mob mob;
    protected final Level level;
    private @Nullable Vec3 target;
    private @Nullable Entity targetEntity;
    private double speedModifier;
    private double bestDistanceSqr;
    private int ticksWithoutProgress;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        targetEntity = null;
        return start(new Vec3(x, y, z), speedModifier);
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        targetEntity = entity;
        return start(entity.position(), speedModifier);
    }

    private boolean start(Vec3 to, double speedModifier) {
        if (to.distanceTo(mob.position()) > mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE) + 16.0
                && mob.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE) != null) {
            stop();
            return false;
        }
        this.target = to;
        this.speedModifier = speedModifier;
        this.bestDistanceSqr = Double.MAX_VALUE;
        this.ticksWithoutProgress = 0;
        return true;
    }

    public void setSpeedModifier(double speedModifier) {
        this.speedModifier = speedModifier;
    }

    public void stop() {
        target = null;
        targetEntity = null;
    }

    public boolean isDone() {
        return target == null;
    }

    public boolean isInProgress() {
        return target != null;
    }

    public @Nullable BlockPos getTargetPos() {
        return target == null ? null : BlockPos.containing(target);
    }

    /** Steers toward the target; done once within reach of it, or after too long without getting closer. */
    public void tick() {
        if (target == null) return;
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                stop();
                return;
            }
            target = targetEntity.position();
        }
        double dx = target.x - mob.getX();
        double dz = target.z - mob.getZ();
        double dy = target.y - mob.getY();
        double horizontalSqr = dx * dx + dz * dz;
        double reach = Math.max(0.5, mob.getBbWidth() * 0.5 + 0.25);
        boolean vertical = mob.isNoGravity() ? Math.abs(dy) < 1.0 : Math.abs(dy) < 1.5;
        if (horizontalSqr < reach * reach && vertical) {
            stop();
            return;
        }
        double distSqr = horizontalSqr + (mob.isNoGravity() ? dy * dy : 0.0);
        if (distSqr < bestDistanceSqr - 0.01) {
            bestDistanceSqr = distSqr;
            ticksWithoutProgress = 0;
        } else if (++ticksWithoutProgress > STUCK_TICKS) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }
}
