// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: walks a mob toward a wanted point:
// turns it, sets its forward speed from the movement-speed attribute, and jumps up ledges it bumps into.
// Mobs without gravity also rise and sink toward the point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    public enum Operation {
        WAIT,
        MOVE_TO
    }

    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public boolean hasWanted() {
        return operation == Operation.MOVE_TO;
    }

    public double getSpeedModifier() {
        return speedModifier;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.operation = Operation.MOVE_TO;
    }

    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }

    public void tick() {
        if (operation != Operation.MOVE_TO) {
            mob.setZza(0.0F);
            mob.setYya(0.0F);
            return;
        }
        operation = Operation.WAIT;
        double dx = wantedX - mob.getX();
        double dy = wantedY - mob.getY();
        double dz = wantedZ - mob.getZ();
        double distSqr = dx * dx + dy * dy + dz * dz;
        if (distSqr < 2.5E-7) {
            mob.setZza(0.0F);
            return;
        }
        float yaw = (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F;
        mob.setYRot(Mth.approachDegrees(mob.getYRot(), yaw, 90.0F));
        float speed = (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setSpeed(speed);
        mob.setZza(speed);
        if (mob.isNoGravity()) {
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            mob.setYya(Math.abs(dy) > 1.0E-5 ? (float) (Math.signum(dy) * speed * Math.min(1.0, Math.abs(dy) / Math.max(horizontal, 1.0))) : 0.0F);
            return;
        }
        double horizontal = dx * dx + dz * dz;
        boolean ledge = dy > mob.maxUpStep() && horizontal < Math.max(1.0F, mob.getBbWidth());
        if ((ledge || mob.horizontalCollision) && mob.onGround()) mob.setJumping(true);
    }
}
