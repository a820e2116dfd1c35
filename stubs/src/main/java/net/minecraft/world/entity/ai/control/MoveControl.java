// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: walks a mob to a point on the ground.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * This stub keeps only walking to a wanted point, without the strafing and separate jumping
 * operations of Minecraft's MoveControl.
 */
public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected boolean moving;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.speedModifier = speedModifier;
        moving = true;
    }

    public boolean hasWanted() { return moving; }

    public void tick() {
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ(), h = Math.sqrt(dx * dx + dz * dz);
        float speed = moving ? (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)) : 0.0F;
        if (moving && h > 1.0E-3) mob.setYRot(Mth.approachDegrees(mob.getYRot(), (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F, 90.0F));
        mob.setSpeed(speed);
        mob.setZza(h > 1.0E-3 ? speed : 0.0F);
        if (moving && (dy > mob.maxUpStep() && h < Math.max(1.0F, mob.getBbWidth()) || mob.horizontalCollision) && mob.onGround()) mob.setJumping(true);
        moving = false;
    }
}
