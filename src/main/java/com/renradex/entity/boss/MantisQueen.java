/*
 * Runs a mantis mini-boss that picks one numbered attack at a time and then plays it out against
 * attackTicks until it calls finishAttack. customServerAiStep chooses brood, scythe or leap from
 * enrage state, distance, ground contact and a brood cooldown. When nothing fits, the inherited
 * melee goal closes the distance instead. Landed melee hits and scythe sweeps both add poison. The
 * attack id also drives the animation controller and gates the melee goal.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.renradex.entity.Thornmantis;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A fast, aggressive, melee-heavy mantis mini-boss whose hits poison.
 *
 * <p>Attacks: scythe slash (two-hit arc), leap (ground slam on landing),
 * and when enraged, calling the brood (summons a pair of Thornmantis).
 */
public class MantisQueen extends SiftMiniBoss {

    /**
     * Attack ids stored through setAttack; 0 means no attack is running.
     */
    public static final int SCYTHE = 1;
    public static final int LEAP = 2;
    public static final int BROOD = 3;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation SCYTHE_ANIM = RawAnimation.begin().thenPlay("scythe");
    private static final RawAnimation LEAP_ANIM = RawAnimation.begin().thenPlay("leap");
    private static final RawAnimation BROOD_ANIM = RawAnimation.begin().thenPlay("brood");
    private static final RawAnimation SLASH = RawAnimation.begin().thenPlay("slash");

    /**
     * Decremented once per server AI step; it starts at 200, delaying the first brood call, and
     * completing a brood resets it to 500.
     */
    private int broodCooldown = 200;

    public MantisQueen(EntityType<? extends MantisQueen> type, Level level) {
        super(type, level, BossEvent.BossBarColor.GREEN);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 140.0)
                .add(Attributes.ARMOR, 4.0)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // The melee goal only runs while no scripted attack is set, so leaps and sweeps aren't
        // overridden by chase pathing.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.1, true) {
            @Override public boolean canUse() { return MantisQueen.this.getAttack() == 0 && super.canUse(); }
            @Override public boolean canContinueToUse() { return MantisQueen.this.getAttack() == 0 && super.canContinueToUse(); }
        });
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("main", 4, test -> {
            return switch (getAttack()) {
                case SCYTHE -> test.setAndContinue(SCYTHE_ANIM);
                case LEAP -> test.setAndContinue(LEAP_ANIM);
                case BROOD -> test.setAndContinue(BROOD_ANIM);
                default -> test.setAndContinue(test.isMoving() ? WALK : IDLE);
            };
        }));
        // The "action" controller stays stopped until doHurtTarget triggers the slash animation.
        controllers.add(new AnimationController<>("action", 1, test -> PlayState.STOP)
                .triggerableAnim("slash", SLASH));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        triggerAnim("action", "slash");
        boolean hit = super.doHurtTarget(level, target);
        if (hit && target instanceof LivingEntity living) {
            living.addEffect(new MobEffectInstance(MobEffects.POISON, 80, 0), this);
        }
        return hit;
    }

    @Override
    protected boolean isMinion(LivingEntity entity) {
        // Thornmantis instances count as this boss's minions for the inherited isMinion check.
        return entity instanceof Thornmantis;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        if (broodCooldown > 0) broodCooldown--;

        LivingEntity target = getTarget();
        int attack = getAttack();
        // An attack in progress is advanced and nothing new is chosen until it is cleared.
        if (attack != 0) { tickAttack(level, attack, target); return; }
        if (target == null || attackCooldown > 0) return;

        double dist = distanceTo(target);
        // Choice order: an enraged boss with brood ready summons, within 4 blocks it slashes, and
        // under 14 blocks it leaps only when grounded. At range 20, nothing is chosen and the
        // melee goal walks it closer.
        if (isEnraged() && broodCooldown <= 0) setAttack(BROOD);
        else if (dist < 4.0) setAttack(SCYTHE);
        else if (dist < 14.0 && onGround()) setAttack(LEAP);
        // otherwise close in via default melee goal
    }

    private void tickAttack(ServerLevel level, int attack, LivingEntity target) {
        int t = attackTicks;
        if (target != null) getLookControl().setLookAt(target, 30.0F, 30.0F);

        switch (attack) {
            case SCYTHE -> {
                getNavigation().stop();
                // Two-hit scythe arc — poisons anyone caught.
                if (t == 8 || t == 15) {
                    playSound(SoundEvents.PLAYER_ATTACK_SWEEP, 1.2F, 0.7F);
                    Vec3 front = position().add(Vec3.directionFromRotation(0, getYRot()).scale(1.8));
                    level.sendParticles(ModParticles.GLIMMER_TYPE, front.x, front.y + 1, front.z, 20, 1.2, 0.5, 1.2, 0.1);
                    areaAttack(level, front, 2.8, isEnraged() ? 9.0F : 7.0F, 0.5,
                            p -> p.addEffect(new MobEffectInstance(MobEffects.POISON, 80, 0), this));
                }
                if (t >= 24) finishAttack(25);
            }
            case LEAP -> {
                if (t == 6 && target != null) {
                    Vec3 to = target.position().subtract(position());
                    // Horizontal speed is 0.16 of the offset to the target, plus a fixed upward
                    // 0.85. A target 10 blocks east gives a velocity of (1.6, 0.85, 0).
                    Vec3 jump = new Vec3(to.x, 0, to.z).scale(0.16).add(0, 0.85, 0);
                    setDeltaMovement(jump);
                    needsSync = true;
                    playSound(SoundEvents.RAVAGER_ROAR, 0.8F, 1.6F);
                }
                // Landing isn't checked until after tick 12, which gives the jump time to leave
                // the ground. With no target at tick 6 there is no jump, so the boss still on the
                // ground at tick 13 slams where it stands.
                if (t > 12 && onGround()) {
                    playSound(SoundEvents.GENERIC_EXPLODE.value(), 0.8F, 1.3F);
                    level.sendParticles(ModParticles.GLIMMER_TYPE, getX(), getY() + 0.3, getZ(),
                            40, 2.0, 0.2, 2.0, 0.2);
                    areaAttack(level, position(), 3.2, isEnraged() ? 10.0F : 8.0F, 0.9, null);
                    finishAttack(50);
                } else if (t >= 60) {
                    finishAttack(40);
                }
            }
            case BROOD -> {
                getNavigation().stop();
                // Two Thornmantis are summoned at tick 12 toward the current target, which may be
                // null.
                if (t == 12) {
                    playSound(SoundEvents.EVOKER_PREPARE_SUMMON, 1.5F, 1.4F);
                    summon(level, ModEntities.THORNMANTIS.get(), 2, target, 2.5);
                }
                if (t >= 25) {
                    // The brood cooldown is reset only when the brood attack completes.
                    broodCooldown = 500;
                    finishAttack(30);
                }
            }
            default -> finishAttack(20);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SILVERFISH_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SILVERFISH_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.RAVAGER_DEATH;
    }

    @Override
    public float getVoicePitch() {
        return 0.5F;
    }
}
