// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: a shot entity with an owner that hits
// entities and blocks.
package net.minecraft.world.entity.projectile;

import org.jspecify.annotations.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private @Nullable Entity owner;
    /** Whether the projectile has flown clear of its owner (until then it cannot hit it). */
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
        this.leftOwner = owner == null;
    }

    public @Nullable Entity getOwner() {
        return owner;
    }

    /** Who is credited with the projectile's effects: its owner, or the projectile itself. */
    public Entity getEffectSource() {
        return owner != null ? owner : this;
    }

    @Override
    public void tick() {
        if (!leftOwner) leftOwner = owner == null || !getBoundingBox().expandTowards(getDeltaMovement().x, getDeltaMovement().y,
                getDeltaMovement().z).inflate(1.0).intersects(owner.getBoundingBox());
        super.tick();
    }

    /** Sends the projectile along (x, y, z) at {@code velocity} blocks a tick, spread by {@code inaccuracy}. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).normalize()
                .add(spread * (random.nextDouble() - random.nextDouble()), spread * (random.nextDouble() - random.nextDouble()),
                        spread * (random.nextDouble() - random.nextDouble()))
                .scale(velocity);
        setDeltaMovement(motion);
        faceMotion(motion);
    }

    /** Shoots along the shooter's look (xRot, yRot), adding the shooter's own motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float x = -Mth.sin(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
        float y = -Mth.sin((xRot + roll) * Mth.DEG_TO_RAD);
        float z = Mth.cos(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 own = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(own.x, shooter.onGround() ? 0.0 : own.y, own.z));
    }

    /** Turns the projectile to face along its motion. */
    protected void faceMotion(Vec3 motion) {
        if (motion.lengthSqr() == 0.0) return;
        setYRot((float) (Mth.atan2(motion.x, motion.z) * Mth.RAD_TO_DEG));
        setXRot((float) (Mth.atan2(motion.y, motion.horizontalDistance()) * Mth.RAD_TO_DEG));
    }

    /** Whether the projectile may hit {@code target}: a living, pickable entity, and not its owner before it flew clear. */
    protected boolean canHitEntity(Entity target) {
        if (!target.isAlive() || !target.isPickable() || target.isSpectator()) return false;
        return owner == null || leftOwner || target != owner;
    }

    protected void onHit(HitResult result) {
        switch (result.getType()) {
            case ENTITY -> onHitEntity((EntityHitResult) result);
            case BLOCK -> onHitBlock((BlockHitResult) result);
            default -> {}
        }
    }

    protected void onHitEntity(EntityHitResult result) {}

    protected void onHitBlock(BlockHitResult result) {}
}
