/*
 * A flying boss moves its head by steering its own velocity and drags eleven part entities behind
 * it as a chain on every tick. On the server, each AI step either circles above the target or
 * home, or runs one of two attacks keyed by the synced attack id from SiftBoss. The base class's
 * attackTicks and attackCooldown time each attack and the gap before the next one. The client
 * animation controller reads the same id, so setAttack drives both behaviour and animation. Below
 * half health, cooldowns shrink and salvos grow.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.renradex.entity.projectile.AuroraOrb;
import com.renradex.registry.ModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

import org.jspecify.annotations.Nullable;

/**
 * A flying aurora serpent whose eleven body segments trail its head.
 *
 * <p>Attacks: it circles its target, lunges in to bite, and fires salvos of
 * homing aurora orbs (five per salvo below half health).
 */
public class AuroraWyrm extends SiftBoss {

    /**
     * Attack ids are nonzero because SiftBoss treats 0 as idle.
     */
    public static final int BITE = 1;
    public static final int ORBS = 2;

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation BITE_ANIM = RawAnimation.begin().thenPlay("bite");
    private static final RawAnimation ORBS_ANIM = RawAnimation.begin().thenPlay("orbs");

    private static final int SEGMENTS = 11;

    /**
     * This same array is returned by getParts, and setId numbers the parts by their index in it.
     */
    private final WyrmPart[] segments = new WyrmPart[SEGMENTS];

    public AuroraWyrm(EntityType<? extends AuroraWyrm> type, Level level) {
        super(type, level, BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10);
        this.xpReward = 200;
        // No gravity, because all motion comes from steer and the damping in circle and bite.
        setNoGravity(true);
        for (int i = 0; i < SEGMENTS; i++) {
            // Runs from 0.8 for segment 0 down to 0.4 for segment 10.
            segments[i] = new WyrmPart(this, 0.8F - i * 0.04F); // thinning toward the tail
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 260.0)
                .add(Attributes.ARMOR, 6.0)
                .add(Attributes.ATTACK_DAMAGE, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FLYING_SPEED, 0.6)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 48.0);
    }

    @Override
    protected void registerGoals() {
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Only target goals are registered, so all movement comes from customServerAiStep.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Reads the synced attack id, so clients switch animation as soon as the server calls
        // setAttack.
        controllers.add(new AnimationController<>("main", 5, test -> switch (getAttack()) {
            case BITE -> test.setAndContinue(BITE_ANIM);
            case ORBS -> test.setAndContinue(ORBS_ANIM);
            default -> test.setAndContinue(IDLE);
        }));
    }

    public WyrmPart[] getSegments() {
        return segments;
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public PartEntity<?>[] getParts() {
        return segments;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        for (int i = 0; i < SEGMENTS; i++) {
            // The parts take the eleven ids that follow the wyrm's own: with id 100, they get 101
            // through 111.
            segments[i].setId(id + i + 1);
        }
    }

    /** The body follows the head on both sides. */
    @Override
    public void tick() {
        super.tick();
        // Runs after super.tick, so the segments chase the head's position from this tick.
        moveSegments();
    }

    /** Each segment trails the one ahead of it: 1.8 blocks behind the head, then 1.5 apart. */
    private void moveSegments() {
        // Horizontal unit vector pointing behind the body, ignoring pitch.
        Vec3 back = Vec3.directionFromRotation(0, yBodyRot).scale(-1);
        Vec3 lead = position();
        for (int i = 0; i < SEGMENTS; i++) {
            WyrmPart part = segments[i];
            double gap = i == 0 ? 1.8 : 1.5;
            // Offset from the segment ahead to this part; its direction is kept so the chain bends
            // instead of stiffening.
            Vec3 d = part.position().subtract(lead);
            // fresh or left far behind (a teleport): laid out straight behind the head
            boolean astray = d.lengthSqr() < 1.0E-4 || d.lengthSqr() > gap * gap * 16;
            // For example, a part 2.5 blocks behind its lead is pulled in along the same line to
            // exactly 1.5 blocks.
            Vec3 at = lead.add((astray ? back : d.normalize()).scale(gap));
            if (astray) {
                // snapTo also resets the previous position, so the jump is not drawn as a streak.
                part.snapTo(at.x, at.y, at.z, 0.0F, 0.0F);
            } else {
                // Stores the old position first so the renderer interpolates from last tick to the
                // new spot.
                part.xo = part.getX();
                part.yo = part.getY();
                part.zo = part.getZ();
                part.setPos(at);
            }
            // The next segment measures from this segment's new position, not its old one.
            lead = at;
        }
    }

    private boolean isEnraged() {
        return healthFraction() < 0.5f;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // One spark every third step, at the mid-height of a random segment.
        if (tickCount % 3 == 0) {
            WyrmPart part = segments[random.nextInt(SEGMENTS)];
            level.sendParticles(ModParticles.AURORA_SPARK_TYPE, part.getX(), part.getY(0.5), part.getZ(),
                    1, 0.4, 0.4, 0.4, 0.01);
        }

        LivingEntity target = getTarget();
        int attack = getAttack();
        // A bite takes over movement entirely; otherwise the wyrm keeps circling, including while
        // firing orbs.
        if (attack == BITE) {
            bite(level, attackTicks, target);
        } else {
            circle(target);
            if (attack == ORBS) orbs(level, attackTicks, target);
            else if (target != null && attackCooldown <= 0)
                setAttack(distanceTo(target) < 16.0 && random.nextBoolean() ? BITE : ORBS);
        }
        // Runs last so the facing matches the velocity set this step.
        faceFlight();
    }

    /** Circles above its target, or its home; with neither it idles where it is. */
    private void circle(@Nullable LivingEntity target) {
        BlockPos home = getHome();
        // Target first, then home; with neither there is no centre.
        Vec3 centre = target != null ? target.position() : home != null ? Vec3.atBottomCenterOf(home) : null;
        if (centre == null) {
            setDeltaMovement(getDeltaMovement().scale(0.9));
            return;
        }
        // One lap takes about 157 ticks (2π/0.04) on a 10-block radius, 6 blocks up, bobbing ±1.5
        // on a slightly different period.
        double a = tickCount * 0.04;
        Vec3 goal = centre.add(Math.cos(a) * 10.0, 6.0 + Math.sin(tickCount * 0.05) * 1.5, Math.sin(a) * 10.0);
        steer(goal, getAttributeValue(Attributes.FLYING_SPEED), 0.08);
    }

    /** Rears back, then lunges; the first touch bites. */
    private void bite(ServerLevel level, int t, @Nullable LivingEntity target) {
        // A lost target or 40 elapsed ticks ends the bite without a hit.
        if (target == null || t >= 40) {
            finishAttack(40);
            return;
        }
        // attackTicks is already 1 on the first step, because the base step increments it before
        // this runs.
        if (t == 1) playSound(SoundEvents.RAVAGER_ROAR, 1.5F, 1.4F);
        // Steps 1 to 11 only damp the velocity, which is the rear-back.
        if (t < 12) {
            setDeltaMovement(getDeltaMovement().scale(0.8));
            return;
        }
        // Lunges at double flying speed, with a much sharper response than circling's 0.08.
        steer(target.getEyePosition(), getAttributeValue(Attributes.FLYING_SPEED) * 2.0, 0.3);
        // A box inflated by one block counts as touching; one hit ends the attack.
        if (getBoundingBox().inflate(1.0).intersects(target.getBoundingBox())) {
            doHurtTarget(level, target);
            finishAttack(40);
        }
    }

    /** A salvo of homing orbs, one every 8 ticks. */
    private void orbs(ServerLevel level, int t, @Nullable LivingEntity target) {
        int shots = isEnraged() ? 5 : 3;
        // Shots fire at t = 10, 18 and 26, or up to 42 with five shots; a lost target skips shots
        // but the salvo keeps running.
        if (target != null && t >= 10 && (t - 10) % 8 == 0 && (t - 10) / 8 < shots) {
            AuroraOrb orb = new AuroraOrb(level, this, target);
            Vec3 dir = target.getEyePosition().subtract(orb.position());
            orb.shoot(dir.x, dir.y, dir.z, 0.6F, 10.0F);
            level.addFreshEntity(orb);
            playSound(SoundEvents.BREEZE_SHOOT, 1.5F, 1.2F);
        }
        // The salvo ends at t = 44 with three shots, or 60 with five.
        if (t >= 10 + shots * 8 + 10) finishAttack(50);
    }

    private void finishAttack(int cooldown) {
        setAttack(0);
        // A bite (40) gives a 60-tick cooldown, or 30 when enraged; orbs (50) give 70, or 35.
        this.attackCooldown = isEnraged() ? cooldown / 2 + 10 : cooldown + 20;
    }

    /** Eases toward a point at a capped speed. */
    private void steer(Vec3 goal, double maxSpeed, double response) {
        Vec3 dir = goal.subtract(position());
        double len = dir.length();
        // Desired speed is the lesser of maxSpeed and a fifth of the distance, so at 2 blocks out
        // it aims for 0.4 and it eases into the goal.
        Vec3 wanted = len < 0.001 ? Vec3.ZERO : dir.scale(Math.min(maxSpeed, len * 0.2) / len);
        Vec3 motion = getDeltaMovement();
        // Closes only the response fraction of the gap to the desired velocity per tick, so turns
        // are gradual.
        setDeltaMovement(motion.add(wanted.subtract(motion).scale(response)));
    }

    /** Head and body point along the flight. */
    private void faceFlight() {
        Vec3 m = getDeltaMovement();
        // Near-zero horizontal motion would give a meaningless yaw, so the last facing is kept.
        if (m.horizontalDistanceSqr() > 1.0E-4) {
            // Converts to the game's yaw, where 0 faces +z: moving along +z gives atan2 = 90°, and
            // minus 90 gives 0.
            setYRot((float) (Mth.atan2(m.z, m.x) * Mth.RAD_TO_DEG) - 90.0F);
            yBodyRot = getYRot();
            yHeadRot = getYRot();
        }
        // Climbing gives negative pitch, which in this game means looking up.
        setXRot((float) -(Mth.atan2(m.y, m.horizontalDistance()) * Mth.RAD_TO_DEG));
    }

    /** It flies; landing never hurts. */
    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.AMETHYST_BLOCK_CHIME;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.AMETHYST_CLUSTER_HIT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ENDER_DRAGON_GROWL;
    }

    @Override
    public float getVoicePitch() {
        return 0.8F;
    }
}
