/*
 * The base for passive fliers that float without gravity and wander to random points in the air. A
 * flying move control and flying navigation steer them there. Each subclass supplies the average
 * pause between flights and its health and speed. They take no fall damage, and a GeckoLib
 * controller switches between walk and idle loops.
 */
package com.renradex.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.level.Level;

/** Base of the Sift's ambient fliers: weightless, they fly from spot to spot in the air and never take fall damage. */
public abstract class SiftFlier extends PathfinderMob implements GeoEntity, FlyingAnimal {

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    protected SiftFlier(EntityType<? extends SiftFlier> type, Level level) {
        super(type, level);
        // Gravity is off and the flying move control hovers, so the flier holds its height between
        // flights instead of sinking. 20 is the turn limit per tick.
        setNoGravity(true);
        moveControl = new FlyingMoveControl(this, 20, true);
    }

    /** How many ticks, on average, between two flights. */
    protected abstract int strollInterval();

    /**
     * The same value sets both the ground and the flying speed, so the two always match.
     */
    protected static AttributeSupplier.Builder attributes(double health, double speed) {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, health)
            .add(Attributes.MOVEMENT_SPEED, speed)
            .add(Attributes.FLYING_SPEED, speed);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Flying navigation plans paths through the air rather than along the ground.
        return new FlyingPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        // This goal chooses air positions away from water, at speed factor 1.0.
        RandomStrollGoal wander = new WaterAvoidingRandomFlyingGoal(this, 1.0);
        // For example, the moth's 10 makes it fly off far more often than the goal's default
        // interval would.
        wander.setInterval(strollInterval());
        goalSelector.addGoal(1, wander);
        goalSelector.addGoal(2, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isFlying() {
        // It counts as flying whenever it is not standing on the ground.
        return !onGround();
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // Always false, so a drop onto the ground never hurts it.
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 4-tick blend between the walk and idle loops, checked on each animation update.
        controllers.add(new AnimationController<>("main", 4, test -> test.setAndContinue(test.isMoving() ? WALK : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}
