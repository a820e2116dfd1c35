/*
 * Runs an amphibious mini-boss that melees only while no special attack is active and otherwise
 * picks one of three timed attacks from distance, enrage state and its own brood timer. Each
 * server tick, customServerAiStep either advances the running attack through tickAttack or chooses
 * a new one once the inherited attack cooldown allows. The attack id from getAttack also drives
 * the looping animation, while melee hits fire a separate triggerable swipe animation.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.renradex.entity.Mireling;
import com.renradex.entity.projectile.MireGlob;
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
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

/**
 * The Mire Mother — an amphibious mini-boss that swipes in melee, coughs globs and birthes brood.
 *
 * <p><b>Attack phases</b> — rolled from range and run through the shared {@link SiftMiniBoss}
 * lifecycle:
 * <ul>
 *   <li><b>1 BARRAGE</b> — a fan of Mire globs aimed at the target.</li>
 *   <li><b>2 PULL</b> — the boss bellows and drags every player within range toward her, then a
 *       close-range slam on the arrival.</li>
 *   <li><b>3 BROOD</b> — summons 2 Mirelings (enrage only) at her feet.</li>
 * </ul>
 */
public class MireMother extends SiftMiniBoss {

    /**
     * Attack ids shared by getAttack, the animation switch and tickAttack; 0 means no special
     * attack, so melee and walk or idle animations apply.
     */
    public static final int BARRAGE = 1;
    public static final int PULL = 2;
    public static final int BROOD = 3;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation BARRAGE_ANIM = RawAnimation.begin().thenPlay("barrage");
    private static final RawAnimation PULL_ANIM = RawAnimation.begin().thenPlay("pull");
    private static final RawAnimation BROOD_ANIM = RawAnimation.begin().thenPlay("brood");
    private static final RawAnimation SWIPE = RawAnimation.begin().thenPlay("swipe");

    /** Brood is rationed by its own timer. */
    private int broodCooldown = 200;

    public MireMother(EntityType<? extends MireMother> type, Level level) {
        // The purple bar colour is handed to the shared boss lifecycle.
        super(type, level, BossEvent.BossBarColor.PURPLE);
        // the matriarch is amphibious — water is no obstacle to her pathing.
        setPathfindingMalus(PathType.WATER, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 130.0)
            .add(Attributes.ARMOR, 6.0)
            .add(Attributes.ATTACK_DAMAGE, 7.0)
            .add(Attributes.MOVEMENT_SPEED, 0.20)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.9)
            .add(Attributes.FOLLOW_RANGE, 32.0)
            .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 1.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // The melee goal is gated on attack 0 both when starting and when continuing, so an
        // ongoing swing stops as soon as a special attack begins.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, true) {
            @Override
            public boolean canUse() {
                return getAttack() == 0 && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return getAttack() == 0 && super.canContinueToUse();
            }
        });
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Picks the looping clip from the current attack id with a 5-tick blend, falling back to
        // walk or idle from movement when no attack runs.
        controllers.add(new AnimationController<>("main", 5, test -> switch (getAttack()) {
            case BARRAGE -> test.setAndContinue(BARRAGE_ANIM);
            case PULL -> test.setAndContinue(PULL_ANIM);
            case BROOD -> test.setAndContinue(BROOD_ANIM);
            default -> test.setAndContinue(test.isMoving() ? WALK : IDLE);
        }));
        // This controller idles in STOP and only plays when swipe is triggered by name, letting
        // the swipe overlay the main loop.
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
            .triggerableAnim("swipe", SWIPE));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Triggering before the damage call means the swipe plays on every melee attempt, whether
        // or not the hit lands.
        triggerAnim("action", "swipe");
        return super.doHurtTarget(level, target);
    }

    @Override
    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    protected boolean isMinion(LivingEntity entity) {
        // Mirelings count as this boss's minions for the inherited minion checks.
        return entity instanceof Mireling;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // The superclass step runs first, so its state such as attackTicks and attackCooldown is
        // current before it is read here.
        super.customServerAiStep(level);
        if (broodCooldown > 0) {
            // The brood timer ticks down every server tick, including during other attacks, and
            // floors at zero.
            broodCooldown--;
        }
        LivingEntity target = getTarget();
        int attack = getAttack();
        if (attack != 0) {
            tickAttack(level, attack, target);
            return;
        }

        if (target == null || attackCooldown > 0) {
            return;
        }
        double dist = distanceTo(target);
        // Choice order: brood wins whenever enraged and off cooldown. Otherwise, within 9 blocks
        // there is a 45% pull roll, then barrage beyond 3 blocks. At distance 2 with a failed roll
        // nothing is chosen and melee carries on; at distance 5 with a failed roll she barrages.
        if (isEnraged() && broodCooldown <= 0) {
            setAttack(BROOD);
        } else if (dist < 9.0 && random.nextFloat() < 0.45F) {
            setAttack(PULL);
        } else if (dist > 3.0) {
            setAttack(BARRAGE);
        }
    }

    private void tickAttack(ServerLevel level, int attack, LivingEntity target) {
        int t = attackTicks;
        // Pathing is halted every attack tick so she roots in place, and she keeps facing the
        // target while one exists.
        getNavigation().stop();
        if (target != null) {
            getLookControl().setLookAt(target, 30.0F, 30.0F);
        }
        BlockParticleOption mud = new BlockParticleOption(ParticleTypes.BLOCK,
            ModBlocks.SIFT_DIRT.get().defaultBlockState());

        switch (attack) {
            case BARRAGE -> {
                // the glob fan — 3 shots, 5 while enraged, paced one every 6 ticks.
                int shots = isEnraged() ? 5 : 3;
                // Shots fire at t = 10, 16, 22 (plus 28 and 34 when enraged). The (t - 10) / 6 <
                // shots check caps the count.
                if (target != null && t >= 10 && (t - 10) % 6 == 0 && (t - 10) / 6 < shots) {
                    MireGlob glob = new MireGlob(level, this);
                    Vec3 dir = target.getEyePosition().subtract(getEyePosition());
                    // The aim point is raised by 18% of the horizontal distance, so a target 10
                    // blocks away is aimed 1.8 blocks above eye level.
                    glob.shoot(dir.x, dir.y + dir.horizontalDistance() * 0.18, dir.z, 1.1F, 8.0F);
                    level.addFreshEntity(glob);
                    playSound(SoundEvents.SLIME_JUMP, 1.2F, 0.5F);
                }
                // The attack ends 10 ticks after the last shot slot: t = 38 for 3 shots, t = 50
                // for 5.
                if (t >= 10 + shots * 6 + 10) {
                    finishAttack(40);
                }
            }
            case PULL -> {
                if (t == 1) {
                    // the bellow.
                    playSound(SoundEvents.MUD_BREAK, 2.0F, 0.5F);
                }
                // Wide, low mud particles spray every tick of the pull, not just during the tow.
                level.sendParticles(mud, getX(), getY() + 0.2, getZ(), 10, 4.0, 0.1, 4.0, 0.1);
                // 7..39 — tow every player within 10 toward the matriarch.
                if (t > 6 && t < 40) {
                    for (Player player : nearbyPlayers(level, 10.0)) {
                        // The tow is horizontal only (Y zeroed) with a fixed strength of 0.12 per
                        // tick, whatever the distance. Over ticks 7 to 39 that is 33 pushes.
                        Vec3 pull = position().subtract(player.position()).multiply(1, 0, 1).normalize().scale(0.12);
                        player.push(pull.x, 0.0, pull.z);
                        // Flagging needsSync sends the altered velocity to the player's client,
                        // which owns its own movement.
                        player.needsSync = true;
                        // A 20-tick Slowness II is reapplied each tow tick, so it persists for
                        // about a second after the tow ends.
                        player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 20, 1), this);
                    }
                }
                if (t == 40) {
                    playSound(SoundEvents.SLIME_SQUISH, 2.0F, 0.5F);
                    level.sendParticles(mud, getX(), getY() + 0.5, getZ(), 80, 2.0, 0.6, 2.0, 0.3);
                    // The slam at t = 40 hits within 3.5 blocks of her position for 7 damage, or 9
                    // when enraged, then the attack closes at t = 52.
                    areaAttack(level, position(), 3.5, isEnraged() ? 9.0F : 7.0F, 1.2, null);
                }
                if (t >= 52) {
                    finishAttack(50);
                }
            }
            case BROOD -> {
                if (t == 12) {
                    playSound(SoundEvents.EVOKER_PREPARE_SUMMON, 1.5F, 0.6F);
                    // Two Mirelings are summoned once at t = 12 around the target, with spread
                    // 2.5.
                    summon(level, ModEntities.MIRELING.get(), 2, target, 2.5);
                    level.sendParticles(mud, getX(), getY() + 0.5, getZ(), 60, 2.0, 0.5, 2.0, 0.2);
                }
                if (t >= 25) {
                    // The cooldown is reset before finishing, so brood cannot be picked again for
                    // 500 ticks even while enraged.
                    broodCooldown = 500;
                    finishAttack(30);
                }
            }
            // Any unrecognised attack id is closed at once rather than left running.
            default -> finishAttack(20);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.FROG_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SLIME_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SLIME_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // A fixed low pitch replaces the usual randomized voice pitch for her sounds.
        return 0.4F;
    }
}
