/*
 * Drives a desert mini-boss that mixes plain melee with three scripted attacks: a frontal ground
 * slam, a pulsing sandstorm of blindness and slowness, and a summon of two sandmaws.
 * customServerAiStep picks an attack from distance and enrage state and stores its id with
 * setAttack. On later steps tickAttack plays it out at fixed values of attackTicks, holding the
 * warden still and facing its target, and ends it through finishAttack. The stored id also gates
 * the melee goal and selects the animation on the main controller.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.renradex.entity.Sandmaw;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModEntities;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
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
 * Attacks: ground slam (damage and knockback), sandstorm (area blindness), summoning of sandmaws.
 */
public class SandstormWarden extends SiftMiniBoss {

    /**
     * Attack ids kept through setAttack. The value 0 means none, and the default branch of
     * tickAttack clears any unknown id.
     */
    public static final int SLAM = 1;
    public static final int SANDSTORM = 2;
    public static final int SUMMON = 3;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation SLAM_ANIM = RawAnimation.begin().thenPlay("slam");
    private static final RawAnimation STORM_ANIM = RawAnimation.begin().thenPlay("sandstorm");
    private static final RawAnimation SUMMON_ANIM = RawAnimation.begin().thenPlay("summon");
    /**
     * Triggered on the action controller for each plain melee swing.
     */
    private static final RawAnimation PUNCH = RawAnimation.begin().thenPlay("punch");

    /**
     * Ticks until sandmaws may be summoned again. It starts at 200, drops each AI step and resets
     * to 500 after a summon, and it only matters while enraged.
     */
    private int summonCooldown = 200;

    public SandstormWarden(EntityType<? extends SandstormWarden> type, Level level) {
        super(type, level, BossEvent.BossBarColor.YELLOW);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 150.0)
                .add(Attributes.ARMOR, 8.0)
                .add(Attributes.ATTACK_DAMAGE, 9.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8)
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
                // Both checks require no active attack, so melee neither starts nor continues
                // while a scripted attack runs.
                return SandstormWarden.this.getAttack() == 0 && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return SandstormWarden.this.getAttack() == 0 && super.canContinueToUse();
            }
        });
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Main controller with a 5-tick blend. It shows the active attack's animation, or walk or
        // idle when the id is 0 or unknown.
        controllers.add(new AnimationController<>("main", 5, test -> switch (getAttack()) {
            case SLAM -> test.setAndContinue(SLAM_ANIM);
            case SANDSTORM -> test.setAndContinue(STORM_ANIM);
            case SUMMON -> test.setAndContinue(SUMMON_ANIM);
            default -> test.setAndContinue(test.isMoving() ? WALK : IDLE);
        }));
        // Returns STOP, so it plays only the punch started by triggerAnim.
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
                .triggerableAnim("punch", PUNCH));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The punch is triggered before the hit is resolved, so it animates even when the blow
        // fails.
        this.triggerAnim("action", "punch");
        return super.doHurtTarget(level, target);
    }

    @Override
    protected boolean isMinion(LivingEntity entity) {
        // areaAttack skips sandmaws, so the slam and sandstorm never hurt them.
        return entity instanceof Sandmaw;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Counts down even while an attack runs.
        if (summonCooldown > 0) summonCooldown--;

        LivingEntity target = getTarget();
        int attack = getAttack();
        // An active attack takes the whole step and blocks a new choice until finishAttack clears
        // the id.
        if (attack != 0) {
            tickAttack(level, attack, target);
            return;
        }
        if (target == null || this.attackCooldown > 0) return;

        double dist = distanceTo(target);
        // An enraged warden with a ready summon calls sandmaws at any range. Otherwise it slams
        // under 4 blocks and raises a sandstorm from 4 up to 9, while at 9 or more it leaves the
        // chase to the melee goal. A target 6 blocks away gets a sandstorm.
        if (isEnraged() && summonCooldown <= 0) {
            setAttack(SUMMON);
        } else if (dist < 4.0) {
            setAttack(SLAM);
        } else if (dist < 9.0) {
            setAttack(SANDSTORM);
        }
    }

    private void tickAttack(ServerLevel level, int attack, LivingEntity target) {
        int t = this.attackTicks;
        // All three attacks root the warden in place and keep it turned toward the target.
        this.getNavigation().stop();
        if (target != null) this.getLookControl().setLookAt(target, 30, 30);
        // Block-dust particle made from prism sand. It is rebuilt on each call and shared by every
        // branch.
        BlockParticleOption sand = new BlockParticleOption(ParticleTypes.BLOCK,
                ModBlocks.PRISM_SAND.get().defaultBlockState());

        switch (attack) {
            case SLAM -> {
                if (t == 2) playSound(SoundEvents.RAVAGER_ROAR, 1f, 0.9f);
                // The slam strikes on tick 14. It hits a 3.5-block circle centred 1.8 blocks ahead
                // for 12 damage when enraged or 10 otherwise, with knockback 1.0.
                if (t == 14) {
                    Vec3 front = position().add(Vec3.directionFromRotation(0, getYRot()).scale(1.8));
                    playSound(SoundEvents.GENERIC_EXPLODE.value(), 1f, 0.8f);
                    level.sendParticles(sand, front.x, front.y + 0.2, front.z, 60, 1.5, 0.2, 1.5, 0.3);
                    areaAttack(level, front, 3.5, isEnraged() ? 12f : 10f, 1.0, null);
                }
                // Cooldown becomes 50 ticks, or 25 when enraged.
                if (t >= 28) finishAttack(30);
            }
            case SANDSTORM -> {
                if (t == 1) playSound(SoundEvents.SAND_BREAK, 2f, 0.5f);
                // Sand swirls on every tick of the storm, not only on pulse ticks.
                level.sendParticles(sand, getX(), getY(0.5), getZ(), 12, 3.5, 1.5, 3.5, 0.2);
                // Pulses on ticks 10, 20, 30, 40 and 50, five in all, because tick 50 pulses
                // before the attack finishes. Each pulse deals 3 damage within 7 blocks with no
                // knockback and adds 50 ticks of Blindness and Slowness II.
                if (t > 8 && t % 10 == 0) {
                    areaAttack(level, position(), 7.0, 3f, 0, e -> {
                        e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 50, 0), this);
                        e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 50, 1), this);
                    });
                }
                // Cooldown becomes 80 ticks, or 40 when enraged.
                if (t >= 50) finishAttack(60);
            }
            case SUMMON -> {
                if (t == 10) {
                    playSound(SoundEvents.EVOKER_PREPARE_SUMMON, 1.5f, 0.7f);
                    // Two sandmaws spawn on a 3-block ring, aimed at the current target if there
                    // is one.
                    summon(level, ModEntities.SANDMAW.get(), 2, target, 3.0);
                    level.sendParticles(sand, getX(), getY() + 0.2, getZ(), 80, 3, 0.2, 3, 0.3);
                }
                if (t >= 25) {
                    // The 500-tick summon wait begins when the attack completes; the cooldown then
                    // becomes 50 ticks, or 25 when enraged.
                    summonCooldown = 500;
                    finishAttack(30);
                }
            }
            default -> finishAttack(20);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() { return SoundEvents.IRON_GOLEM_HURT; }

    @Override
    protected SoundEvent getHurtSound(DamageSource s) { return SoundEvents.IRON_GOLEM_DAMAGE; }

    @Override
    protected SoundEvent getDeathSound() { return SoundEvents.IRON_GOLEM_DEATH; }

    @Override
    public float getVoicePitch() {
        return 0.6f;
    }
}
