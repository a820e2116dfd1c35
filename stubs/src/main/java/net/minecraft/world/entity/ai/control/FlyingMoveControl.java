// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.FlyingMoveControl: flies a mob weightless to a point, rising or sinking at its flying speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    /** With nothing wanted it stops (and falls, unless it hovers in place). */
    @Override
    public void tick() {
        if (moving) mob.setNoGravity(true);
        else if (!hoversInPlace) mob.setNoGravity(false);
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ(), h = Math.sqrt(dx * dx + dz * dz);
        boolean wanted = moving && h * h + dy * dy >= 2.5E-7;
        moving = false;
        if (!wanted) {
            mob.setYya(0.0F);
            mob.setZza(0.0F);
            return;
        }
        mob.setYRot(Mth.approachDegrees(mob.getYRot(), (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F, 90.0F));
        float speed = (float) (speedModifier * mob.getAttributeValue(mob.onGround() ? Attributes.MOVEMENT_SPEED : Attributes.FLYING_SPEED));
        mob.setSpeed(speed);
        mob.setXRot(Mth.approachDegrees(mob.getXRot(), (float) (-Mth.atan2(dy, h) * Mth.RAD_TO_DEG), maxTurn));
        mob.setYya(dy > 0.0 ? speed : -speed);
    }
}
