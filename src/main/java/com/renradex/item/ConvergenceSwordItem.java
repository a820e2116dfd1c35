/*
 * After each melee hit by a player on the server, postHurtEnemy sends magic arcs from the struck
 * target to the closest enemies within five blocks. It also counts hit streaks per player in the
 * shared static COMBO map, and a long enough streak triggers burst around the target. A full
 * Convergence or Kaleidite set, checked through ConvergenceGear.hasFullSet, adds two arcs, brings
 * the burst one hit sooner and makes it stronger, and applies Refraction. Subclasses set the arc
 * count and burst threshold through the protected constructor and can reuse the arc and burst
 * helpers.
 */
package com.renradex.item;

import com.renradex.registry.ModEffects;
import com.renradex.registry.ModParticles;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * A sword whose hits chain arcs to nearby enemies, and whose repeated hits on the same target
 * release a burst that damages and pushes back everything around it.
 */
public class ConvergenceSwordItem extends Item {
    // Per player: last target id, hits on it, tick of the last hit
    private static final Map<UUID, int[]> COMBO = new HashMap<>();

    private final int arcs;
    private final int burstEvery;

    public ConvergenceSwordItem(final Item.Properties properties) {
        // Default values: two arcs per hit, and a burst on the fourth straight hit, or the third
        // with a full set.
        this(properties, 2, 4);
    }

    protected ConvergenceSwordItem(final Item.Properties properties, final int arcs, final int burstEvery) {
        super(properties);
        this.arcs = arcs;
        this.burstEvery = burstEvery;
    }

    @Override
    public void postHurtEnemy(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        super.postHurtEnemy(stack, target, attacker);
        // Damage sources and the set check need a ServerLevel and a Player, so client calls and
        // non-player attackers stop here.
        if (!(attacker.level() instanceof final ServerLevel level) || !(attacker instanceof final Player player)) {
            return;
        }
        final boolean set = ConvergenceGear.hasFullSet(player);
        // Arc and burst damage are fractions of the player's current attack damage attribute.
        final float damage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);

        // Arcs: chain to the nearest enemies around the target
        final List<LivingEntity> near = level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(5.0),
            e -> e != target && e != player && e.isAlive() && e instanceof Enemy && !e.isAlliedTo(player));
        near.sort(Comparator.comparingDouble(target::distanceToSqr));
        // Example: arcs 2 with a full set and three enemies nearby gives min(3, 4) = 3 arcs; with
        // one enemy nearby it gives 1.
        final int arcs = Math.min(near.size(), set ? this.arcs + 2 : this.arcs);
        for (int i = 0; i < arcs; i++) {
            final LivingEntity e = near.get(i);
            arc(level, target.position().add(0.0, target.getBbHeight() * 0.5, 0.0), e.position().add(0.0, e.getBbHeight() * 0.5, 0.0));
            e.hurtServer(level, level.damageSources().indirectMagic(player, player), damage * 0.4F);
            if (set) {
                e.addEffect(new MobEffectInstance(ModEffects.holder(ModEffects.REFRACTION), 100, 0), player);
            }
        }
        if (arcs > 0) {
            level.playSound(null, target.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 0.8F, 1.6F);
        }

        // Bursts: count hits on the same target, each within three seconds of the last
        final int[] combo = COMBO.computeIfAbsent(player.getUUID(), k -> new int[3]);
        final int now = player.tickCount;
        // Example with burstEvery 4 and no set: hits on one target at ticks 0, 20, 40 and 70 count
        // 1, 2, 3, 4 and burst on the fourth. A hit at tick 100 after one at tick 40 is 60 ticks
        // apart, so the count restarts at 1.
        if (combo[0] != target.getId() || now - combo[2] >= 60) {
            combo[0] = target.getId();
            combo[1] = 1;
        } else {
            combo[1]++;
        }
        combo[2] = now;
        if (combo[1] >= (set ? this.burstEvery - 1 : this.burstEvery)) {
            // Setting the count to zero means the next burst needs a whole new streak.
            combo[1] = 0;
            burst(level, player, target, damage * (set ? 0.8F : 0.55F), set);
        }
    }

    protected static void burst(final ServerLevel level, final Player player, final LivingEntity center, final float damage, final boolean set) {
        level.sendParticles(ModParticles.SPECTRUM_TYPE, center.getX(), center.getY(0.5), center.getZ(), 60, 1.2, 0.8, 1.2, 0.15);
        level.playSound(null, center.blockPosition(), SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.PLAYERS, 1.2F, 0.7F);
        final double radius = 3.0;

        // The struck target is hit even if it is not an Enemy. The player and anything allied to
        // them are left out.
        for (final LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, center.getBoundingBox().inflate(radius),
                e -> e != player && e.isAlive() && (e instanceof Enemy || e == center) && !e.isAlliedTo(player))) {
            e.hurtServer(level, level.damageSources().indirectMagic(player, player), damage);
            // The push points horizontally away from the center. The center's own offset is zero,
            // so it gets only the upward 0.25.
            final Vec3 push = e.position().subtract(center.position()).normalize().scale(0.6);
            e.push(push.x, 0.25, push.z);
            if (set) {
                e.addEffect(new MobEffectInstance(ModEffects.holder(ModEffects.REFRACTION), 160, 1), player);
            }
        }
    }

    protected static void arc(final ServerLevel level, final Vec3 from, final Vec3 to) {
        final Vec3 step = to.subtract(from);
        // The loop uses four segments per block of distance, with a minimum of four, and places a
        // particle at both ends. Example: a distance of 2.5 gives 10 segments and 11 particles.
        final int n = Math.max(4, (int) (step.length() * 4.0));
        for (int i = 0; i <= n; i++) {
            final Vec3 p = from.add(step.scale((double) i / n));
            level.sendParticles(ModParticles.SPECTRUM_TYPE, p.x, p.y, p.z, 1, 0.05, 0.05, 0.05, 0.0);
        }
    }
}
