/*
 * A flying monster that stays up off the ground and, once it has a target, shoots frost bolts on a
 * cooldown. The bolts need the target within 16 blocks and in sight. It triggers the shared
 * "attack" animation on each shot, alongside the melee behaviour it inherits.
 */
package com.renradex.entity;

import com.renradex.entity.projectile.FrostBolt;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A Mint Wisp: a fire-immune floating wisp that keeps clear of the ground and looses frost bolts
 * at its target.
 */
public class MintWisp extends SiftMonster {

    /**
     * Ticks left until the next bolt. It starts at 40, so a new wisp waits two seconds before its
     * first shot.
     */
    private int boltCooldown = 40;

    public MintWisp(EntityType<? extends MintWisp> type, Level level) {
        super(type, level);
        fly();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(10.0, 2.0, 0.3).add(Attributes.FLYING_SPEED, 0.6);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Rises while the ground is less than two blocks below.
        if (!level.isEmptyBlock(blockPosition().below(2))) {
            Vec3 m = getDeltaMovement();
            // Only the vertical speed is raised, to at least 0.15, so a faster climb is kept and
            // the sideways drift is untouched.
            setDeltaMovement(m.x, Math.max(m.y, 0.15), m.z);
        }
        LivingEntity target = getTarget();
        // Short-circuit order matters: the cooldown counts down only while there is a target. Once
        // it reaches 0 it stays spent, so a bolt fires on the first tick the target is within 16
        // blocks (256 is 16 squared) and visible.
        if (target != null && --boltCooldown <= 0 && distanceToSqr(target) < 256.0 && hasLineOfSight(target)) {
            // The reset lands between 40 and 59 ticks, which spreads out the shots of several
            // wisps.
            boltCooldown = 40 + random.nextInt(20);
            FrostBolt bolt = new FrostBolt(level, this, 3.0F);
            // The aim runs from the bolt's spawn point to the target's eyes, so the bolt flies
            // straight at the head. An inaccuracy of 4 adds some spread.
            Vec3 aim = target.getEyePosition().subtract(bolt.position());
            bolt.shoot(aim.x, aim.y, aim.z, 1.0F, 4.0F);
            level.addFreshEntity(bolt);
            triggerAnim("action", "attack");
        }
    }
}
