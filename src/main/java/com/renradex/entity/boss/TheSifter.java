/*
 * A boss fights in melee through a MeleeAttackGoal that only runs while idle, plus scripted
 * attacks chosen in customServerAiStep. With a target and the shared cooldown spent, it summons
 * Hollows if its own summon cooldown has expired; otherwise it starts a rift volley when the
 * target is over 4 blocks away, and leaves close range to the melee goal. While an attack runs,
 * tickAttack halts navigation and faces the target each step, and finishAttack returns the id to 0
 * and sets a cooldown, which is shorter when enraged.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.renradex.entity.Hollow;
import com.renradex.entity.projectile.VoidRift;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Sifter, bound to the Sift Altar that summoned it.
 *
 * <p>Attacks: scythe strikes up close, volleys of void rifts from range,
 * and on its own cooldown it calls Hollows to its side.
 */
public class TheSifter extends SiftBoss {

    /**
     * Attack ids are nonzero because SiftBoss treats 0 as idle.
     */
    public static final int RIFTS = 1;
    public static final int HOLLOWS = 2;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation RIFTS_ANIM = RawAnimation.begin().thenPlay("rifts");
    private static final RawAnimation SUMMON_ANIM = RawAnimation.begin().thenPlay("summon");
    private static final RawAnimation STRIKE = RawAnimation.begin().thenPlay("strike");

    /**
     * Starts at 200 and is reset to 500 after each summon. It counts down every server step, even
     * during other attacks.
     */
    private int hollowCooldown = 200;

    public TheSifter(EntityType<? extends TheSifter> type, Level level) {
        super(type, level, BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10);
        this.xpReward = 500;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 400.0)
                .add(Attributes.ARMOR, 10.0)
                .add(Attributes.ATTACK_DAMAGE, 14.0)
                .add(Attributes.MOVEMENT_SPEED, 0.26)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 48.0)
                .add(Attributes.STEP_HEIGHT, 1.5);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, true) {
            // Gating both start and continuation makes the goal let go of movement and swings
            // while a scripted attack runs.
            @Override public boolean canUse() { return TheSifter.this.getAttack() == 0 && super.canUse(); }
            @Override public boolean canContinueToUse() { return TheSifter.this.getAttack() == 0 && super.canContinueToUse(); }
        });
        goalSelector.addGoal(5, new MoveTowardsRestrictionGoal(this, 1.0));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Scripted attacks override walk and idle; the strike plays on the separate action
        // controller.
        controllers.add(new AnimationController<>("main", 5, test -> switch (getAttack()) {
            case RIFTS -> test.setAndContinue(RIFTS_ANIM);
            case HOLLOWS -> test.setAndContinue(SUMMON_ANIM);
            default -> test.setAndContinue(test.isMoving() ? WALK : IDLE);
        }));
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
                .triggerableAnim("strike", STRIKE));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Triggered on every melee attempt, hit or miss.
        triggerAnim("action", "strike");
        return super.doHurtTarget(level, target);
    }

    private boolean isEnraged() {
        return healthFraction() < 0.5f;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        if (hollowCooldown > 0) hollowCooldown--;
        if (tickCount % 3 == 0) {
            level.sendParticles(ModParticles.VOID_MOTE_TYPE, getX(), getY(0.6), getZ(), 2, 0.6, 1.4, 0.6, 0.02);
        }

        LivingEntity target = getTarget();
        int attack = getAttack();
        // A running attack always wins; the return skips choosing a new one.
        if (attack != 0) { tickAttack(level, attack, target); return; }
        if (target == null || attackCooldown > 0) return;

        // A summon takes priority over rifts. Within 4 blocks with the summon on cooldown, nothing
        // starts and the melee goal acts.
        if (hollowCooldown <= 0) setAttack(HOLLOWS);
        else if (distanceTo(target) > 4.0) setAttack(RIFTS);
        // up close the melee goal swings the scythe
    }

    private void tickAttack(ServerLevel level, int attack, LivingEntity target) {
        int t = attackTicks;
        // Stopped every step so it stands in place while casting.
        getNavigation().stop();
        // The target can be null here; the attack still runs to its end, firing no rifts and
        // spawning Hollows with no target.
        if (target != null) getLookControl().setLookAt(target, 30.0F, 30.0F);

        switch (attack) {
            case RIFTS -> {
                // 3 rifts, 5 while enraged, one every 6 ticks.
                int shots = isEnraged() ? 5 : 3;
                if (t == 1) playSound(SoundEvents.EVOKER_CAST_SPELL, 1.5F, 0.5F);
                // Rifts fire at t = 10, 16 and 22, or up to 34 with five.
                if (target != null && t >= 10 && (t - 10) % 6 == 0 && (t - 10) / 6 < shots) {
                    Vec3 from = new Vec3(getX(), getY(0.7), getZ());
                    VoidRift rift = new VoidRift(level, this, from.x, from.y, from.z);
                    Vec3 dir = target.getEyePosition().subtract(from);
                    rift.shoot(dir.x, dir.y, dir.z, 1.2F, 4.0F);
                    level.addFreshEntity(rift);
                    playSound(SoundEvents.ENDER_EYE_DEATH, 1.2F, 0.6F);
                }
                // The volley ends at t = 38, or 50 when enraged, with a cooldown of 60, or 30
                // enraged.
                if (t >= 10 + shots * 6 + 10) finishAttack(40);
            }
            case HOLLOWS -> {
                // attackTicks rises by exactly one per step, so this spawns once per summon.
                if (t == 15) {
                    playSound(SoundEvents.EVOKER_PREPARE_SUMMON, 1.5F, 0.6F);
                    int count = isEnraged() ? 3 : 2;
                    for (int i = 0; i < count; i++) {
                        Hollow hollow = ModEntities.HOLLOW.get().create(level, EntitySpawnReason.MOB_SUMMONED);
                        // A failed create skips that Hollow, so fewer than count may appear.
                        if (hollow == null) continue;
                        // Evenly spaced angles, each shifted by up to one random radian, on a
                        // 3-block ring.
                        double ang = i * Math.PI * 2 / count + random.nextDouble();
                        hollow.snapTo(getX() + Math.cos(ang) * 3.0, getY(), getZ() + Math.sin(ang) * 3.0,
                                random.nextFloat() * 360.0F, 0);
                        hollow.setTarget(target);
                        level.addFreshEntity(hollow);
                        level.sendParticles(ModParticles.VOID_MOTE_TYPE, hollow.getX(), hollow.getY(1.0),
                                hollow.getZ(), 30, 0.3, 1.0, 0.3, 0.05);
                    }
                }
                // The summon ends at t = 30 with a cooldown of 50, or 25 when enraged.
                if (t >= 30) {
                    hollowCooldown = 500;
                    finishAttack(30);
                }
            }
            // An unknown id ends at once, with a cooldown of 40, or 20 when enraged.
            default -> finishAttack(20);
        }
    }

    private void finishAttack(int cooldown) {
        setAttack(0);
        // For example, 40 gives 60 normally, and 40/2 + 10 = 30 below half health.
        this.attackCooldown = isEnraged() ? cooldown / 2 + 10 : cooldown + 20;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WITHER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WITHER_DEATH;
    }

    @Override
    public float getVoicePitch() {
        return 0.5F;
    }
}
