// Stand-in for Minecraft's net.minecraft.world.entity.projectile.arrow.AbstractArrow: an arrow that flies under
// gravity, hurts what it hits by its speed and base damage, and sticks in blocks.
package net.minecraft.world.entity.projectile.arrow;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean crit;
    private boolean inGround;
    private @Nullable BlockPos stuckIn;
    private int life;
    private ItemStack pickupItem = ItemStack.EMPTY;
    private @Nullable ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    /** Shot by {@code owner}: starts just below its eyes. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickup,
                            @Nullable ItemStack weapon) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
        this.pickupItem = pickup.copy();
        this.firedFromWeapon = weapon != null ? weapon.copy() : null;
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    public void setCritArrow(boolean crit) {
        this.crit = crit;
    }

    public boolean isCritArrow() {
        return crit;
    }

    public boolean isInGround() {
        return inGround;
    }

    public ItemStack getPickupItem() {
        return pickupItem;
    }

    public @Nullable ItemStack getWeaponItem() {
        return firedFromWeapon;
    }

    /** Flies (gravity 0.05, drag 0.99, 0.6 in water) until it hits; stuck in a block it stays 1200 ticks. */
    @Override
    public void tick() {
        if (inGround) {
            if (stuckIn == null || level().getBlockState(stuckIn).isAir()) inGround = false;
            else if (++life >= 1200) discard();
        }
        if (!inGround) {
            Vec3 motion = getDeltaMovement();
            HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
            setPos(hit.getType() != HitResult.Type.MISS ? hit.getLocation() : position().add(motion));
            faceMotion(motion);
            if (hit.getType() != HitResult.Type.MISS) onHit(hit);
            if (!inGround) {
                double gravity = isNoGravity() ? 0.0 : getDefaultGravity();
                setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.6 : 0.99).add(0.0, -gravity, 0.0));
            }
        }
        super.tick();
    }

    protected double getDefaultGravity() {
        return 0.05;
    }

    /** Damage grows with speed (a crit adds up to half again); a target that is not hurt makes the arrow bounce. */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
        if (crit) damage = (int) Math.min((long) damage + random.nextInt(damage / 2 + 2), Integer.MAX_VALUE);
        if (!(level() instanceof ServerLevel serverLevel)) return;
        Entity owner = getOwner();
        if (target.hurtServer(serverLevel, damageSources().arrow(this, owner != null ? owner : this), damage)) {
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
            setYRot(getYRot() + 180.0f);
        }
    }

    /** Sticks where it hit. */
    @Override
    protected void onHitBlock(BlockHitResult result) {
        Vec3 back = getDeltaMovement().normalize().scale(0.05);
        setPos(result.getLocation().subtract(back.x, back.y, back.z));
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
        stuckIn = result.getBlockPos();
        crit = false;
        life = 0;
    }
}
