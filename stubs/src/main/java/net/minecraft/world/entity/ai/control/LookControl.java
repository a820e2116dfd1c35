// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: turns a mob's head (and, standing, its facing) to a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;

public class LookControl {
    protected final Mob mob;
    private double x, y, z;
    private float yMax, xMax;
    private int fresh;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle); }
    public void setLookAt(double x, double y, double z) { setLookAt(x, y, z, 10.0F, 40.0F); }

    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.x = x;
        this.y = y;
        this.z = z;
        yMax = yMaxRotSpeed;
        xMax = xMaxRotAngle;
        fresh = 2;
    }

    /** A limited number of degrees per tick; without a fresh point the head drifts back to the body. */
    public void tick() {
        if (fresh <= 0) {
            mob.yHeadRot = Mth.approachDegrees(mob.yHeadRot, mob.yBodyRot, 10.0F);
            return;
        }
        --fresh;
        double dx = x - mob.getX(), dz = z - mob.getZ();
        float yaw = (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F;
        mob.yHeadRot = Mth.approachDegrees(mob.yHeadRot, yaw, yMax);
        mob.setXRot(Mth.approachDegrees(mob.getXRot(), (float) -(Mth.atan2(y - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz)) * Mth.RAD_TO_DEG), xMax));
        if (mob.getNavigation().isDone()) mob.setYRot(Mth.approachDegrees(mob.getYRot(), yaw, yMax));
    }
}
