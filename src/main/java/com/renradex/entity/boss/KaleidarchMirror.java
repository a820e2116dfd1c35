/*
 * A temporary boss companion fights with vanilla melee goals plus its own ranged step. The melee
 * goal closes in and swings, and each doHurtTarget fires a swipe animation. customServerAiStep
 * throws a prism shard at any target more than five blocks away once a 60-tick cooldown runs out.
 * After 600 ticks it bursts into particles and discards itself instead of dying. Two animation
 * controllers work together: a looping walk or idle controller, and an action controller that
 * plays only triggered animations.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;
import com.renradex.entity.projectile.PrismShard;
import com.renradex.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A mirror copy of the {@link Kaleidarch} that fights beside it: it swipes up close,
 * throws prism shards from range, and shatters after thirty seconds.
 */
public class KaleidarchMirror extends Monster implements GeoEntity {

    /**
     * 600 ticks is thirty seconds at 20 ticks per second, measured against tickCount.
     */
    private static final int LIFETIME = 600;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation SWIPE = RawAnimation.begin().thenPlay("swipe");
    private static final RawAnimation VOLLEY = RawAnimation.begin().thenPlay("volley");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Starting at 40 holds off the first shard for 40 steps after spawning; each throw resets it
     * to 60.
     */
    private int shardCooldown = 40;

    public KaleidarchMirror(EntityType<? extends KaleidarchMirror> type, Level level) {
        super(type, level);
        // No experience for killing a summoned copy.
        this.xpReward = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // The true flag keeps it chasing a target it cannot see.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, true));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("main", 5,
                test -> test.setAndContinue(test.isMoving() ? WALK : IDLE)));
        // Returning STOP means this controller shows nothing except animations fired through
        // triggerAnim.
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
                .triggerableAnim("swipe", SWIPE)
                .triggerableAnim("volley", VOLLEY));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Triggered before the attack resolves, so the swipe plays whether or not the hit lands.
        triggerAnim("action", "swipe");
        return super.doHurtTarget(level, target);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Strictly greater, so it shatters on the step where tickCount reaches 601.
        if (tickCount > LIFETIME) {
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 40, 0.4, 1.0, 0.4, 0.1);
            playSound(SoundEvents.GLASS_BREAK, 1.5F, 1.2F);
            discard();
            return;
        }
        // A shard at a target out of reach.
        LivingEntity target = getTarget();
        // The cooldown keeps dropping with no target or a close one, so a target that backs past 5
        // blocks draws a shard at once.
        if (--shardCooldown <= 0 && target != null && distanceTo(target) > 5.0) {
            triggerAnim("action", "volley");
            // Launched from 62% of the body height, aimed at the target's eyes.
            Vec3 from = new Vec3(getX(), getY(0.62), getZ());
            PrismShard shard = new PrismShard(level, this, from.x, from.y, from.z, 6.0F, false);
            Vec3 dir = target.getEyePosition().subtract(from);
            // Speed 1.0 with 2.0 inaccuracy.
            shard.shoot(dir.x, dir.y, dir.z, 1.0F, 2.0F);
            level.addFreshEntity(shard);
            playSound(SoundEvents.AMETHYST_BLOCK_RESONATE, 1.5F, 1.5F);
            shardCooldown = 60;
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.AMETHYST_BLOCK_RESONATE;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.AMETHYST_CLUSTER_HIT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.GLASS_BREAK;
    }
}
