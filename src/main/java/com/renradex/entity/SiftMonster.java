/*
 * The shared base for melee monsters. It sets up the stats from three numbers and the goals that
 * find and chase players. The fly helper turns a subclass into a hovering flier. Two GeckoLib
 * controllers run side by side: a looping walk or idle loop, and an "action" controller that plays
 * the one-shot attack only when triggered. Melee hits, and any subclass calling triggerAnim, fire
 * that attack.
 */
package com.renradex.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Base of the Sift's monsters: hunts players in melee, walks or idles, and plays its
 * {@code attack} animation on each hit.
 */
public abstract class SiftMonster extends Monster implements GeoEntity {

    /**
     * Protected so a subclass can return it from its own idle hook, as the Sandmaw does when
     * surfaced.
     */
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    /**
     * thenPlay runs the attack once and does not loop it.
     */
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    protected SiftMonster(EntityType<? extends SiftMonster> type, Level level) {
        super(type, level);
    }

    /** Monster attributes with the given health, melee damage and speed. */
    protected static AttributeSupplier.Builder attributes(double health, double damage, double speed) {
        // The monster defaults supply the other attributes, such as follow range; only these three
        // are set here.
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, health)
            .add(Attributes.ATTACK_DAMAGE, damage)
            .add(Attributes.MOVEMENT_SPEED, speed);
    }

    /** Makes it a weightless flier, steered through the air by a flying move control and navigation. */
    protected void fly() {
        // Gravity is turned off, and the ground move control and navigation are replaced by flying
        // ones. It belongs in the subclass constructor, after the parent has set up the ground
        // versions, as both flying monsters do.
        setNoGravity(true);
        moveControl = new FlyingMoveControl(this, 20, true);
        navigation = new FlyingPathNavigation(this, level());
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Passing false means it gives up the chase when it loses sight of its target.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        // Strolling at 0.8 speed is the fallback when no higher goal is running.
        goalSelector.addGoal(6, new RandomStrollGoal(this, 0.8));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // A mob that hurts it becomes its target first. Otherwise it picks the nearest player it
        // can see, since true requires line of sight.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /** The looping animation while it stands. */
    protected RawAnimation idle() {
        // Overridden by subclasses that idle differently; it is called again on every animation
        // update.
        return IDLE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Because idle() is called on each update, a subclass whose idle state changes, such as a
        // buried one, switches loops with a 5-tick blend.
        controllers.add(new AnimationController<>("main", 5,
            test -> test.setAndContinue(test.isMoving() ? WALK : idle())));
        // Returning STOP keeps this controller silent until the "attack" animation is triggered by
        // that name.
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
            .triggerableAnim("attack", ATTACK));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The animation is triggered before the hit is resolved, so it plays even when the hit
        // deals no damage.
        triggerAnim("action", "attack");
        return super.doHurtTarget(level, target);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}
