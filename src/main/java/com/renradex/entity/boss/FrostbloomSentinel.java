/*
 * Drives a slow ice boss whose server AI picks one numbered attack at a time and then plays it out
 * tick by tick. customServerAiStep chooses between slam, nova, icicles and summon from distance,
 * health and a summon cooldown, and tickAttack then fires each attack's effects at fixed values of
 * attackTicks until finishAttack clears the attack and sets a cooldown. The same attack id drives
 * the looping GeckoLib animation, and it also keeps the melee goal idle while an attack runs. The
 * shockwave, frostNova and nearbyPlayers helpers hold the area damage shared by these steps. Fire
 * damage is scaled up, and freezing and drowning damage are refused.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.renradex.entity.MintWisp;
import com.renradex.entity.projectile.FrostBolt;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModParticles;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A slow, heavily armored ice boss.
 *
 * <p>Attacks: ground slam, Frost Nova (radial ice burst + freeze),
 * icicle storm, and below half health it summons Mint Wisps. It takes extra
 * damage from fire.
 */
public class FrostbloomSentinel extends SiftBoss {

    /**
     * Attack ids stored through setAttack; 0 means no attack is running, and both the animation
     * switch and tickAttack branch on these values.
     */
    public static final int SLAM = 1;
    public static final int NOVA = 2;
    public static final int ICICLES = 3;
    public static final int SUMMON = 4;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation SLAM_ANIM = RawAnimation.begin().thenPlay("slam");
    private static final RawAnimation NOVA_ANIM = RawAnimation.begin().thenPlay("nova");
    private static final RawAnimation ICICLES_ANIM = RawAnimation.begin().thenPlay("icicles");
    private static final RawAnimation SUMMON_ANIM = RawAnimation.begin().thenPlay("summon");
    private static final RawAnimation PUNCH = RawAnimation.begin().thenPlay("punch");

    /**
     * Counts down once per server AI step, including during attacks; it starts at 200, so the
     * first summon can't happen sooner, and a finished summon resets it to 600.
     */
    private int summonCooldown = 200;

    public FrostbloomSentinel(EntityType<? extends FrostbloomSentinel> type, Level level) {
        super(type, level, BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.NOTCHED_10);
        this.xpReward = 200;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0)
                .add(Attributes.ARMOR, 10.0)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 40.0)
                .add(Attributes.STEP_HEIGHT, 1.5)
                .add(Attributes.ATTACK_KNOCKBACK, 1.5);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // The melee goal is gated on getAttack() == 0, so it neither starts nor continues while a
        // scripted attack owns movement and facing.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, true) {
            @Override public boolean canUse() { return FrostbloomSentinel.this.getAttack() == 0 && super.canUse(); }
            @Override public boolean canContinueToUse() { return FrostbloomSentinel.this.getAttack() == 0 && super.canContinueToUse(); }
        });
        goalSelector.addGoal(5, new MoveTowardsRestrictionGoal(this, 1.0));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The "main" controller blends over 6 ticks and plays the animation for the current attack
        // id, falling back to walk or idle when no attack is set.
        controllers.add(new AnimationController<>("main", 6, test -> {
            return switch (getAttack()) {
                case SLAM -> test.setAndContinue(SLAM_ANIM);
                case NOVA -> test.setAndContinue(NOVA_ANIM);
                case ICICLES -> test.setAndContinue(ICICLES_ANIM);
                case SUMMON -> test.setAndContinue(SUMMON_ANIM);
                default -> test.setAndContinue(test.isMoving() ? WALK : IDLE);
            };
        }));
        // The "action" controller stops by default and only plays when the punch animation is
        // triggered by name from doHurtTarget.
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
                .triggerableAnim("punch", PUNCH));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The punch animation is triggered before the hit is resolved, so it plays on misses too;
        // the lift and sound below apply only when the hit lands.
        triggerAnim("action", "punch");
        boolean hit = super.doHurtTarget(level, target);
        if (hit) {
            target.setDeltaMovement(target.getDeltaMovement().add(0.0, 0.4, 0.0));
            playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 0.8F);
        }
        return hit;
    }

    private boolean isEnraged() {
        return healthFraction() < 0.5f;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Decrementing before the early return below means the summon cooldown keeps running while
        // other attacks play.
        if (summonCooldown > 0) summonCooldown--;

        if (tickCount % 3 == 0) {
            level.sendParticles(ModParticles.FROST_SHARD_TYPE, getX(), getY(0.7), getZ(),
                    1, 0.8, 1.0, 0.8, 0.01);
        }

        LivingEntity target = getTarget();
        int attack = getAttack();
        // An attack in progress is advanced and nothing new is chosen until finishAttack resets
        // the id to 0.
        if (attack != 0) { tickAttack(level, attack, target); return; }
        if (target == null || attackCooldown > 0) return;

        double dist = distanceTo(target);
        // Choice order: enraged with summon ready wins, then within 4 blocks a 60% chance of slam,
        // then under 8 blocks nova, otherwise icicles. For example, at distance 3 with a roll of
        // 0.7 the slam check fails and nova is chosen.
        if (isEnraged() && summonCooldown <= 0) setAttack(SUMMON);
        else if (dist < 4.0 && random.nextFloat() < 0.6f) setAttack(SLAM);
        else if (dist < 8.0) setAttack(NOVA);
        else setAttack(ICICLES);
    }

    private void tickAttack(ServerLevel level, int attack, LivingEntity target) {
        int t = attackTicks;
        // Every attack except icicles stops pathing, so the boss can keep walking while the icicle
        // salvo falls.
        if (attack != ICICLES) getNavigation().stop();
        if (target != null) getLookControl().setLookAt(target, 30.0F, 30.0F);

        switch (attack) {
            case SLAM -> {
                if (t == 2) playSound(SoundEvents.RAVAGER_ROAR, 1.2F, 1.6F);
                if (t == 16) {
                    // The slam lands 2.2 blocks ahead along the current yaw, with pitch 0 so the
                    // point stays level with the boss's feet.
                    Vec3 front = position().add(Vec3.directionFromRotation(0, getYRot()).scale(2.2));
                    shockwave(level, front, 4.0, 14.0F, 0.9);
                }
                // finishAttack(30) gives a 50-tick cooldown normally, or 25 when enraged.
                if (t >= 30) finishAttack(30);
            }
            case NOVA -> {
                if (t == 4) playSound(SoundEvents.BEACON_POWER_SELECT, 2.0F, 0.6F);
                // Charge particles show on ticks 5 to 19 and stop on tick 20, when the burst
                // fires.
                if (t > 4 && t < 20)
                    level.sendParticles(ModParticles.FROST_SHARD_TYPE, getX(), getY(0.5), getZ(),
                            6, 1.5, 1.5, 1.5, 0.02);
                if (t == 20) {
                    frostNova(level);
                }
                // The nova ends at tick 34; its cooldown is 60 ticks normally, or 30 when enraged.
                if (t >= 34) finishAttack(40);
            }
            case ICICLES -> {
                if (t == 1) playSound(SoundEvents.ELDER_GUARDIAN_CURSE, 1.0F, 1.6F);
                // Salvo: icicles rain on nearby players every 6 ticks.
                if (t % 6 == 0) {
                    for (Player player : nearbyPlayers(level, 24.0)) {
                        // Each offset lies in [-2, 2), so a bolt spawns within a 4x4 square
                        // centred 9 blocks above the player and falls straight down at 0.4 per
                        // tick.
                        double ox = (random.nextDouble() - 0.5) * 4.0;
                        double oz = (random.nextDouble() - 0.5) * 4.0;
                        FrostBolt p = new FrostBolt(level,
                                player.getX() + ox, player.getY() + 9.0, player.getZ() + oz,
                                this, isEnraged() ? 7.0f : 5.0f);
                        p.setDeltaMovement(0, -0.4, 0);
                        level.addFreshEntity(p);
                    }
                }
                // Enraged salvos last 80 ticks instead of 60, with a cooldown of 70 normally or 35
                // when enraged.
                if (t >= (isEnraged() ? 80 : 60)) finishAttack(50);
            }
            case SUMMON -> {
                if (t == 15) {
                    playSound(SoundEvents.EVOKER_PREPARE_SUMMON, 1.5F, 1.2F);
                    for (int i = 0; i < 3; i++) {
                        MintWisp wisp = ModEntities.MINT_WISP.get().create(level, EntitySpawnReason.MOB_SUMMONED);
                        // A failed create only skips that slot, so fewer than three wisps may
                        // appear.
                        if (wisp == null) continue;
                        // Angles are 0, 120 and 240 degrees, placing the wisps evenly on a circle
                        // of radius 2.5 blocks, 3 blocks above the boss.
                        double ang = i * Math.PI * 2 / 3;
                        wisp.snapTo(getX() + Math.cos(ang) * 2.5, getY() + 3.0,
                                getZ() + Math.sin(ang) * 2.5, 0, 0);
                        wisp.setTarget(target);
                        level.addFreshEntity(wisp);
                        level.sendParticles(ModParticles.FROST_SHARD_TYPE, wisp.getX(), wisp.getY(),
                                wisp.getZ(), 20, 0.3, 0.3, 0.3, 0.1);
                    }
                }
                if (t >= 30) {
                    // The summon cooldown is reset only when the summon attack completes, giving
                    // 600 AI steps before the next one.
                    summonCooldown = 600;
                    finishAttack(30);
                }
            }
            // Unknown attack ids are cleared at once with the default cooldown.
            default -> finishAttack(20);
        }
    }

    /**
     * Clears the attack and sets the cooldown that blocks the next choice. Normally the cooldown
     * is the argument plus 20; when enraged it is half the argument plus 10, so 30 gives 50
     * normally or 25 enraged.
     */
    private void finishAttack(int cooldown) {
        setAttack(0);
        this.attackCooldown = isEnraged() ? cooldown / 2 + 10 : cooldown + 20;
    }

    // ----- Shared attack helpers --------------------------------------------

    private List<Player> nearbyPlayers(ServerLevel level, double radius) {
        // Creative and spectator players are filtered out, so they are never shelled or frozen.
        // The search is a box grown by radius around the boss, not a sphere.
        return level.getEntitiesOfClass(Player.class, getBoundingBox().inflate(radius),
                p -> p.isAlive() && !p.isCreative() && !p.isSpectator());
    }

    private void shockwave(ServerLevel level, Vec3 center, double radius, float damage, double knock) {
        playSound(SoundEvents.GENERIC_EXPLODE.value(), 1.2F, 0.7F);
        // The dust particles use the block under the boss itself, not the block under center.
        BlockState below = level.getBlockState(blockPosition().below());
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, below),
                center.x, center.y + 0.2, center.z, 80, radius / 2, 0.2, radius / 2, 0.3);
        level.sendParticles(ModParticles.FROST_SHARD_TYPE, center.x, center.y + 0.5, center.z,
                40, radius / 2, 0.4, radius / 2, 0.2);
        // The damage region is the given radius horizontally and 2 blocks vertically around
        // center. It catches every living entity except the boss and MintWisps, so other mobs are
        // hit too.
        List<LivingEntity> hit = level.getEntitiesOfClass(LivingEntity.class,
                new AABB(center, center).inflate(radius, 2.0, radius),
                e -> e != this && !(e instanceof MintWisp));
        for (LivingEntity e : hit) {
            e.hurtServer(level, damageSources().mobAttack(this), damage);
            // Knockback points horizontally away from center, scaled by knock, with a fixed upward
            // push of 0.6.
            Vec3 away = e.position().subtract(center).normalize().scale(knock);
            e.push(away.x, 0.6, away.z);
            // Marks the entity so its changed motion is sent to clients.
            e.needsSync = true;
        }
    }

    /** A ring of ice that damages, slows and freezes nearby players. */
    private void frostNova(ServerLevel level) {
        playSound(SoundEvents.GLASS_BREAK, 2.0F, 0.5F);
        playSound(SoundEvents.WARDEN_SONIC_BOOM, 1.0F, 1.8F);
        // With a particle count of 0, the offset arguments act as a direction and 0.5 as speed, so
        // the 48 shards fly outward radially from a 2-block ring.
        for (int i = 0; i < 48; i++) {
            double ang = i * Math.PI * 2 / 48;
            level.sendParticles(ModParticles.FROST_SHARD_TYPE,
                    getX() + Math.cos(ang) * 2.0, getY() + 0.5, getZ() + Math.sin(ang) * 2.0,
                    0, Math.cos(ang), 0.05, Math.sin(ang), 0.5);
        }
        for (Player p : nearbyPlayers(level, 7.5)) {
            // 56.25 is 7.5 squared; this trims the box search to a true 7.5-block sphere, dropping
            // players near the box corners.
            if (p.distanceToSqr(this) > 56.25) continue;
            p.hurtServer(level, damageSources().indirectMagic(this, this), isEnraged() ? 10.0F : 7.0F);
            // Slowness with amplifier 2 is level III, lasting 100 ticks.
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 2), this);
            // Setting the frozen ticks 80 past the freeze threshold freezes the player at once and
            // keeps them frozen for a while after.
            p.setTicksFrozen(p.getTicksRequiredToFreeze() + 80);
        }
    }

    /** Takes extra damage from fire; immune to freezing and drowning damage. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // Fire is scaled before the immunity check, so 10 fire damage becomes 15. A source tagged
        // both fire and freezing is still refused by the next line.
        if (source.is(DamageTypeTags.IS_FIRE)) damage *= 1.5F;
        if (source.is(DamageTypeTags.IS_FREEZING) || source.is(DamageTypeTags.IS_DROWNING)) return false;
        return super.hurtServer(level, source, damage);
    }

    /** This boss can't be frozen. */
    @Override
    public boolean canFreeze() {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.AMETHYST_BLOCK_RESONATE;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.AMETHYST_BLOCK_BREAK;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WITHER_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // The random part lies in [0, 0.1), so the pitch falls in [0.6, 0.7).
        return 0.6F + Mth.clamp(this.random.nextFloat() * 0.1F, 0.0F, 0.1F);
    }
}
