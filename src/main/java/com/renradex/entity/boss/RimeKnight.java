/*
 * Drives an ice mini-boss that runs one special attack at a time as a script timed by attackTicks.
 * customServerAiStep picks an attack id from distance and enrage state and stores it with
 * setAttack. On later steps it hands that id to tickAttack, which acts at fixed tick values and
 * ends through finishAttack with a cooldown. The same id gates the plain melee goal and picks the
 * animation on the main controller, so getAttack keeps all three in step. Hits, cleaves and novas
 * add frozen ticks to targets, while the knight ignores freezing damage and takes extra fire
 * damage.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.renradex.entity.FrostWraith;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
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
 * Attacks: cleave (a freezing frontal slash), charge, frost nova, summoning of frost wraiths.
 */
public class RimeKnight extends SiftMiniBoss {

    /**
     * Attack ids kept through setAttack. The value 0 means no special attack, which frees the
     * melee goal and the idle or walk animation, and the default branch of tickAttack clears any
     * other unknown id.
     */
    public static final int CLEAVE = 1;
    public static final int CHARGE = 2;
    public static final int NOVA = 3;
    public static final int WRAITHS = 4;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    /**
     * Cleave, nova and summon play once, while the charge animation loops for the whole dash.
     */
    private static final RawAnimation CLEAVE_ANIM = RawAnimation.begin().thenPlay("cleave");
    private static final RawAnimation CHARGE_ANIM = RawAnimation.begin().thenLoop("charge");
    private static final RawAnimation NOVA_ANIM = RawAnimation.begin().thenPlay("nova");
    private static final RawAnimation SUMMON_ANIM = RawAnimation.begin().thenPlay("summon");
    /**
     * Played on the separate action controller for each melee swing, on top of whatever the main
     * controller shows.
     */
    private static final RawAnimation STRIKE = RawAnimation.begin().thenPlay("strike");

    /**
     * Ticks until the wraith summon may be chosen again. It starts at 200, counts down each AI
     * step and resets to 500 after a summon, and it is only checked while enraged.
     */
    private int wraithCooldown = 200;
    /**
     * Horizontal unit direction of the current dash, fixed on the charge's first tick so the
     * knight runs straight instead of homing. If the target is gone on that tick, it keeps the
     * previous dash's value.
     */
    private Vec3 chargeDir = Vec3.ZERO;

    public RimeKnight(EntityType<? extends RimeKnight> type, Level level) {
        super(type, level, BossEvent.BossBarColor.BLUE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 160.0)
                .add(Attributes.ARMOR, 12.0)
                .add(Attributes.ATTACK_DAMAGE, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.27)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        /* plain melee only while no special attack is under way */
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, true) {
            @Override
            public boolean canUse() {
                // Both checks require getAttack() == 0, so the goal cannot start during a special
                // attack and is dropped as soon as one begins, leaving movement to tickAttack.
                return RimeKnight.this.getAttack() == 0 && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return RimeKnight.this.getAttack() == 0 && super.canContinueToUse();
            }
        });
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Main controller with a 4-tick blend. It maps the current attack id to its animation and
        // falls back to walk or idle, by movement, when the id is 0 or unknown.
        controllers.add(new AnimationController<>("main", 4, test -> switch (getAttack()) {
            case CLEAVE -> test.setAndContinue(CLEAVE_ANIM);
            case CHARGE -> test.setAndContinue(CHARGE_ANIM);
            case NOVA -> test.setAndContinue(NOVA_ANIM);
            case WRAITHS -> test.setAndContinue(SUMMON_ANIM);
            default -> test.setAndContinue(test.isMoving() ? WALK : IDLE);
        }));
        // Returns STOP, so this controller stays silent until triggerAnim starts its registered
        // strike animation.
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
                .triggerableAnim("strike", STRIKE));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Triggered before the super call, so the swing animates even when the hit fails.
        this.triggerAnim("action", "strike");
        boolean hit = super.doHurtTarget(level, target);
        if (hit && target instanceof LivingEntity living) {
            // Adds 60 frozen ticks per landed hit, capped 80 past the freeze threshold. With a
            // threshold of 140 and 0 frozen ticks, hits give 60, 120, 180, then 220, and it stays
            // there.
            living.setTicksFrozen(Math.min(living.getTicksRequiredToFreeze() + 80, living.getTicksFrozen() + 60));
        }
        return hit;
    }

    @Override
    protected boolean isMinion(LivingEntity entity) {
        // areaAttack passes over wraiths, so cleaves, dashes and novas never damage the knight's
        // summons.
        return entity instanceof FrostWraith;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Counts down even during other attacks, so time spent cleaving or charging still shortens
        // the wait.
        if (wraithCooldown > 0) wraithCooldown--;
        // Emits one shard every fourth tick around the upper body, at 60% of its height.
        if (this.tickCount % 4 == 0) {
            level.sendParticles(ModParticles.FROST_SHARD_TYPE, getX(), getY(0.6), getZ(), 1, 0.5, 0.8, 0.5, 0.01);
        }

        LivingEntity target = getTarget();
        int attack = getAttack();
        // A running attack takes the whole step: no new attack is chosen until finishAttack resets
        // the id to 0.
        if (attack != 0) {
            tickAttack(level, attack, target);
            return;
        }
        // A new attack needs a target and an expired attackCooldown; until then the melee goal
        // keeps control.
        if (target == null || this.attackCooldown > 0) return;

        double dist = distanceTo(target);
        // Choice order: an enraged knight with a ready summon calls wraiths at any distance.
        // Otherwise, under 3.5 blocks a coin flip picks cleave or nova, 3.5 to 7 gives nova, 7 to
        // 18 gives charge, and at 18 or more nothing is chosen. For example, a target 10 blocks
        // away starts a charge.
        if (isEnraged() && wraithCooldown <= 0) {
            setAttack(WRAITHS);
        } else if (dist < 3.5) {
            setAttack(random.nextBoolean() ? CLEAVE : NOVA);
        } else if (dist < 7.0) {
            setAttack(NOVA);
        } else if (dist < 18.0) {
            setAttack(CHARGE);
        }
    }

    private void tickAttack(ServerLevel level, int attack, LivingEntity target) {
        int t = this.attackTicks;
        // Charge is left out because it sets its own velocity and heading; every other attack
        // stands still and faces the target.
        if (attack != CHARGE) {
            this.getNavigation().stop();
            if (target != null) this.getLookControl().setLookAt(target, 30, 30);
        }
        switch (attack) {
            case CLEAVE -> {
                // Cleave lands on tick 12. It hits a 3-block circle centred 1.8 blocks ahead for
                // 13 damage when enraged or 11 otherwise, and adds 100 frozen ticks, capped 100
                // past the freeze threshold.
                if (t == 12) {
                    playSound(SoundEvents.PLAYER_ATTACK_SWEEP, 1.5f, 0.6f);
                    Vec3 front = position().add(Vec3.directionFromRotation(0, getYRot()).scale(1.8));
                    level.sendParticles(ModParticles.FROST_SHARD_TYPE, front.x, front.y + 1.0, front.z,
                            30, 1.5, 0.5, 1.5, 0.1);
                    areaAttack(level, front, 3.0, isEnraged() ? 13f : 11f, 0.7,
                            e -> e.setTicksFrozen(Math.min(e.getTicksRequiredToFreeze() + 100, e.getTicksFrozen() + 100)));
                }
                // finishAttack(30) gives a cooldown of 50 ticks, or 25 when enraged.
                if (t >= 26) finishAttack(30);
            }
            case CHARGE -> {
                // The direction is flattened to the horizontal plane before normalising, so height
                // differences don't tilt the dash.
                if (t == 1 && target != null) {
                    chargeDir = target.position().subtract(position()).multiply(1, 0, 1).normalize();
                    playSound(SoundEvents.RAVAGER_ROAR, 1f, 1.2f);
                }
                // The dash runs on ticks 11 to 33 at 0.65 blocks per tick horizontally. It keeps
                // the current vertical velocity, so gravity still applies.
                if (t > 10 && t < 34) {
                    setDeltaMovement(chargeDir.x * 0.65, getDeltaMovement().y, chargeDir.z * 0.65);
                    // Turns the direction into Minecraft yaw, which is measured from the +Z axis,
                    // hence the 90-degree offset from atan2. For example, a dash toward +Z gives
                    // atan2 of 90 degrees and a yaw of 0. The body rotation is set as well so the
                    // model faces the run.
                    setYRot((float) (Math.atan2(chargeDir.z, chargeDir.x) * 180.0 / Math.PI) - 90);
                    yBodyRot = getYRot();
                    level.sendParticles(ModParticles.FROST_SHARD_TYPE, getX(), getY() + 0.3, getZ(),
                            3, 0.4, 0.2, 0.4, 0.02);
                    // Every third dash tick (12, 15, ... 33, eight checks in all) hits a 1.6-block
                    // circle one block ahead for 9 damage with strong 1.4 knockback.
                    if (t % 3 == 0) {
                        areaAttack(level, position().add(chargeDir), 1.6, 9f, 1.4, null);
                    }
                    // Jumping the counter to 34 ends the dash at once, leaving the ticks up to 40
                    // with no dash movement.
                    if (horizontalCollision) {
                        this.attackTicks = 34; /* crash: it stops and is left exposed */
                    }
                }
                // Cooldown becomes 70 ticks, or 35 when enraged.
                if (t >= 40) finishAttack(50);
            }
            case NOVA -> {
                // The nova winds up from tick 4, gathers particles through tick 19 and bursts on
                // tick 20.
                if (t == 4) playSound(SoundEvents.BEACON_POWER_SELECT, 1.5f, 0.6f);
                if (t > 4 && t < 20) {
                    level.sendParticles(ModParticles.FROST_SHARD_TYPE, getX(), getY(0.5), getZ(),
                            5, 1.0, 1.0, 1.0, 0.02);
                }
                if (t == 20) {
                    playSound(SoundEvents.GLASS_BREAK, 2f, 0.5f);
                    // Forty shards spaced evenly around a one-block ring. With a count of 0 the
                    // offset arguments act as a direction, so each shard flies outward at speed
                    // 0.45.
                    for (int i = 0; i < 40; i++) {
                        double a = i * Math.PI * 2 / 40;
                        level.sendParticles(ModParticles.FROST_SHARD_TYPE,
                                getX() + Math.cos(a), getY() + 0.5, getZ() + Math.sin(a),
                                0, Math.cos(a), 0.05, Math.sin(a), 0.45);
                    }
                    // The burst hits everything within 6 blocks for 9 damage when enraged or 7
                    // otherwise, with light knockback. It then applies Slowness III for 80 ticks
                    // and sets frozen ticks to 60 past the threshold, replacing the current value
                    // instead of adding to it.
                    areaAttack(level, position(), 6.0, isEnraged() ? 9f : 7f, 0.4,
                            e -> {
                                e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 80, 2), this);
                                e.setTicksFrozen(e.getTicksRequiredToFreeze() + 60);
                            });
                }
                // Cooldown becomes 65 ticks, or 32 when enraged, since 45 / 2 rounds down to 22.
                if (t >= 32) finishAttack(45);
            }
            case WRAITHS -> {
                if (t == 12) {
                    playSound(SoundEvents.EVOKER_PREPARE_SUMMON, 1.5f, 1.1f);
                    // Two wraiths appear on a 2.5-block ring and are aimed at the current target,
                    // if there is one.
                    summon(level, ModEntities.FROST_WRAITH.get(), 2, target, 2.5);
                }
                if (t >= 25) {
                    // The 500-tick summon wait starts only once the attack completes.
                    wraithCooldown = 500;
                    finishAttack(30);
                }
            }
            // An unknown attack id is cleared at once, with a base cooldown of 20 ticks.
            default -> finishAttack(20);
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // Freezing damage is ignored outright. Fire damage is scaled before the base handling, so
        // a 6-point burn deals 9.
        if (source.is(DamageTypeTags.IS_FREEZING)) return false;
        if (source.is(DamageTypeTags.IS_FIRE)) damage *= 1.5f;
        return super.hurtServer(level, source, damage);
    }

    @Override
    public boolean canFreeze() {
        // Keeps powder snow and other freezing sources from building frozen ticks on the knight
        // itself.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() { return SoundEvents.STRAY_AMBIENT; }

    @Override
    protected SoundEvent getHurtSound(DamageSource s) { return SoundEvents.IRON_GOLEM_HURT; }

    @Override
    protected SoundEvent getDeathSound() { return SoundEvents.STRAY_DEATH; }

    @Override
    public float getVoicePitch() {
        // Lowers the pitch of the ambient, hurt and death sounds.
        return 0.55f;
    }
}
