/*
 * A small fish mob that stays in fluid. Its custom SwimControl and water-bound navigation drive
 * the random-swim and panic goals. It turns gravity off while in water and hops about when
 * stranded. A Shimmerwater bucket replaces it with a Prismfin bucket item, and being let out of a
 * bucket is tied to the persistence flag. GeckoLib plays a looping walk or idle animation
 * depending on whether it moves.
 */
package com.renradex.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;
import com.renradex.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

/**
 * The Prismfin, a small fish that swims about in fluid (and only there). A Shimmerwater bucket
 * catches it into a Prismfin bucket; one let out of a bucket never despawns.
 */
public class Prismfin extends PathfinderMob implements Bucketable, GeoEntity {

    /**
     * Animation names that must exist in the entity's GeckoLib animation file.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    /**
     * A cache created per entity that GeckoLib reads through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public Prismfin(EntityType<? extends Prismfin> type, Level level) {
        super(type, level);
        // Replaces the default move control, which only walks on the ground, with one that also
        // steers up and down.
        moveControl = new SwimControl(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 3.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Paths are only planned through water, so navigation never leads the fish out onto land.
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        // Priority 1 beats swimming at 4. When hurt, it flees at 1.25 times its speed instead of
        // wandering.
        goalSelector.addGoal(1, new PanicGoal(this, 1.25));
        // Picks a new random swim target roughly every 40 ticks on average.
        goalSelector.addGoal(4, new RandomSwimmingGoal(this, 1.0, 40));
    }

    /** Swims only where there is fluid. */
    @Override
    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        // Random-position goals reject spots scored -1, so any spot without fluid is skipped. Any
        // fluid scores 0, not only water.
        return level.getFluidState(pos).isEmpty() ? -1.0F : 0.0F;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // Weightless while swimming, so it moves up and down as freely as across.
        setNoGravity(isInWater());
        // Stranded on land, it flops about as a fish does.
        if (!isInWater() && onGround() && verticalCollision) {
            // Each grounded, colliding tick it hops 0.4 up with a random sideways nudge of up to
            // ±0.05 on x and z.
            setDeltaMovement(getDeltaMovement().add((random.nextFloat() * 2.0F - 1.0F) * 0.05F, 0.4, (random.nextFloat() * 2.0F - 1.0F) * 0.05F));
        }
    }

    @Override
    public boolean canBreatheUnderwater() {
        // Being in water never drowns it, so it can stay submerged indefinitely.
        return true;
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Only the Shimmerwater bucket catches it. Any other item falls through to the default mob
        // interaction.
        if (!player.getItemInHand(hand).is(ModItems.SHIMMERWATER_BUCKET.get())) {
            return super.mobInteract(player, hand);
        }
        // The sound plays and the bucket is filled before discard. Discarding removes the fish
        // without a death, so it leaves no drops.
        playSound(getPickupSound(), 1.0F, 1.0F);
        SiftAnimal.fill(player, hand, getBucketItemStack());
        discard();
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean fromBucket() {
        // There is no separate flag, so any persistent Prismfin reports that it came from a
        // bucket.
        return isPersistenceRequired();
    }

    @Override
    public void setFromBucket(boolean fromBucket) {
        // false leaves persistence as it is. Once a fish is persistent, this method never clears
        // it.
        if (fromBucket) {
            setPersistenceRequired();
        }
    }

    @Override
    public void saveToBucketTag(ItemStack bucket) {
    }

    @Override
    public void loadFromBucketTag(CompoundTag tag) {
    }

    @Override
    public ItemStack getBucketItemStack() {
        // A new stack is made on each call, so the caller may change it freely.
        return new ItemStack(ModItems.PRISMFIN_BUCKET.get());
    }

    @Override
    public SoundEvent getPickupSound() {
        return SoundEvents.BUCKET_FILL;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The "main" controller blends over 4 ticks. It loops "walk" while the entity moves and
        // "idle" otherwise.
        controllers.add(new AnimationController<>("main", 4, test -> test.setAndContinue(test.isMoving() ? WALK : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /** Swims toward its wanted spot: speeds up gently, turns to it, and rises or sinks along the way. */
    private static final class SwimControl extends MoveControl {

        /**
         * Holds the fish so that tick can drive its speed, vertical motion and facing.
         */
        SwimControl(Prismfin fish) {
            super(fish);
        }

        @Override
        public void tick() {
            // With no wanted position, or once the path is done, speed is cut to zero so the fish
            // stops drifting forward.
            if (!hasWanted() || mob.getNavigation().isDone()) {
                mob.setSpeed(0.0F);
                return;
            }
            // Eases an eighth of the gap toward the goal speed each tick. With a goal of 0.8
            // starting from 0, the speed goes 0.1, then 0.1875.
            mob.setSpeed(Mth.lerp(0.125F, mob.getSpeed(), (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED))));
            // The offsets run from the fish to the wanted point. Their combined length scales the
            // vertical push.
            double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
            if (dy != 0.0) {
                // The push is the share of the distance that is vertical, times speed, times 0.1.
                // With dx 4, dy 3 and speed 0.5, that is 0.5 × 3/5 × 0.1 = 0.03 up per tick.
                // Because dy is non-zero, the square root is never zero.
                mob.setDeltaMovement(mob.getDeltaMovement().add(0.0, mob.getSpeed() * dy / Math.sqrt(dx * dx + dy * dy + dz * dz) * 0.1, 0.0));
            }
            if (dx != 0.0 || dz != 0.0) {
                // atan2 gives the angle from +x. Subtracting 90 converts it to Minecraft yaw,
                // where 0 faces +z. For example, a target due +x gives -90, which faces east. The
                // turn is capped at 90 degrees per tick.
                mob.setYRot(Mth.approachDegrees(mob.getYRot(), (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F, 90.0F));
                // Setting the body rotation keeps the model facing the same way as the swim
                // direction.
                mob.yBodyRot = mob.getYRot();
            }
        }
    }
}
