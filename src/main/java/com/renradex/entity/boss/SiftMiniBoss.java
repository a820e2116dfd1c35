/*
 * Adds scripted-attack helpers on top of SiftBoss, whose attackCooldown and healthFraction it sets
 * or reads. Subclasses call finishAttack to end an attack with a cooldown that depends on enrage
 * state. They call areaAttack to hit everything in a circle while sparing their own minions, which
 * they name by overriding isMinion. They call summon to place new mobs in a ring around the boss.
 * On death the boss unseals Guardian Chests near where it fell and near its home, and tells nearby
 * players if any opened.
 */
package com.renradex.entity.boss;

import com.renradex.block.GuardianChestBlock;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Base of the mini-bosses: a notched boss bar, area attacks, summons, and on death the
 * opening of the nearby Guardian Chests.
 */
public abstract class SiftMiniBoss extends SiftBoss {

    /**
     * Radius in blocks passed to GuardianChestBlock.unsealAround on death, around both the death
     * spot and home.
     */
    private static final int VAULT_RADIUS = 14;

    protected SiftMiniBoss(EntityType<? extends SiftMiniBoss> type, Level level, BossEvent.BossBarColor color) {
        // NOTCHED_6 splits the boss bar into six segments, and each mini-boss gives 60 experience.
        super(type, level, color, BossEvent.BossBarOverlay.NOTCHED_6);
        this.bossEvent.setDarkenScreen(false); /* without darkening the screen */
        this.xpReward = 60;
    }

    protected boolean isEnraged() {
        // Enraged below half health. Subclasses use this for extra damage, summons and shorter
        // cooldowns.
        return healthFraction() < 0.5f;
    }

    protected void finishAttack(int cooldown) {
        setAttack(0);
        // When enraged the cooldown is halved plus 10, otherwise it is the value plus 20, using
        // integer division. For example, 30 gives 25 or 50, and 45 gives 32 or 65.
        this.attackCooldown = isEnraged() ? cooldown / 2 + 10 : cooldown + 20;
    }

    protected List<Player> nearbyPlayers(ServerLevel level, double radius) {
        // The box query is only a coarse filter; the squared-distance check then limits the
        // results to a true sphere of that radius around the boss.
        return level.getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(radius),
                p -> p.isAlive() && !p.isCreative() && !p.isSpectator() && p.distanceToSqr(this) <= radius * radius);
    }

    /** Area damage to nearby living entities (skips its own minions and players in creative or spectator). */
    protected void areaAttack(ServerLevel level, Vec3 center, double radius, float damage, double knockback,
                              @Nullable Consumer<LivingEntity> extra) {
        // The box spans the radius horizontally but only 2.5 blocks up and down, and the squared
        // distance from the entity's feet to the center is then checked in 3D, so a target must
        // pass both tests.
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class,
                new AABB(center, center).inflate(radius, 2.5, radius),
                le -> le != this && le.isAlive() && !isMinion(le) && le.position().distanceToSqr(center) <= radius * radius)) {
            if (e instanceof Player p && (p.isCreative() || p.isSpectator())) continue;
            // Damage is a mob attack sourced from this boss, so the boss is the credited attacker.
            e.hurtServer(level, this.damageSources().mobAttack(this), damage);
            if (knockback > 0) {
                // The push points horizontally away from the center, scaled to knockback, with a
                // fixed 0.35 upward kick. An entity exactly at the center gets only the upward
                // part, because normalising a zero vector yields zero. needsSync sends the new
                // velocity to clients.
                Vec3 push = e.position().subtract(center).multiply(1, 0, 1).normalize().scale(knockback);
                e.push(push.x, 0.35, push.z);
                e.needsSync = true;
            }
            // Extra effects run after the damage call, whatever its result.
            if (extra != null) extra.accept(e);
        }
    }

    /** Entities the area attacks leave alone (the boss's own minions). */
    protected boolean isMinion(LivingEntity entity) {
        return false;
    }

    protected void summon(ServerLevel level, EntityType<? extends Mob> type, int count,
                          @Nullable LivingEntity target, double radius) {
        // count is a number of attempts: a failed create is skipped, so fewer mobs may appear.
        for (int i = 0; i < count; i++) {
            Mob mob = type.create(level, EntitySpawnReason.MOB_SUMMONED);
            if (mob == null) continue;
            // Each mob gets its own random angle on the ring, half a block above the boss, with a
            // random yaw.
            double a = this.random.nextDouble() * Math.PI * 2;
            mob.snapTo(getX() + Math.cos(a) * radius, getY() + 0.5, getZ() + Math.sin(a) * radius,
                    this.random.nextFloat() * 360f, 0);
            if (target != null) mob.setTarget(target);
            level.addFreshEntity(mob);
        }
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        if (level() instanceof ServerLevel level) {
            BlockPos home = getHome();
            // Chests are unsealed around the death spot and also around home if one is set; opened
            // adds up both counts.
            int opened = GuardianChestBlock.unsealAround(level, blockPosition(), VAULT_RADIUS);
            if (home != null) {
                opened += GuardianChestBlock.unsealAround(level, home, VAULT_RADIUS);
            }
            // The overlay message goes only to players within 32 blocks of the bounding box, and
            // only if at least one chest opened.
            if (opened > 0) {
                for (Player player : level.getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(32))) {
                    player.sendOverlayMessage(Component.translatable("block.renradex.guardian_chest.unsealed"));
                }
            }
        }
    }
}
