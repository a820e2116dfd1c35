/*
 * A weightless homing orb that, on the server, steers at a fixed speed toward a target it looks up
 * by entity id. On a hit it brands the target with one of five curse effects, picked by index. The
 * client side only draws a spectrum trail each tick. The inherited hit handling runs onHitEntity
 * for damage and the curse, then onHit bursts particles, chimes and removes the orb. Unspent orbs
 * are removed after 110 ticks.
 */
package com.renradex.entity.projectile;

import com.renradex.entity.boss.Kaleidarch;
import com.renradex.entity.boss.KaleidarchMirror;
import com.renradex.item.ConvergenceGear;
import com.renradex.registry.ModEffects;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

/**
 * The {@link Kaleidarch}'s chromatic orb: homes on its target and brands what
 * it strikes with one of five curses.
 */
public class ChromaOrb extends ThrowableItemProjectile {
    /** The five curses, indexed by the orb's curse number. */
    private static final List<RegistryObject<MobEffect>> CURSES = List.of(
            ModEffects.REFRACTION, ModEffects.PRISMATIC_BURN, ModEffects.FRACTURE,
            ModEffects.CHROMATIC_BIND, ModEffects.GRAVITY_CRUSH);

    /**
     * Holds the target's entity id, which is looked up again every tick; it stays -1 until the
     * spawning constructor sets it.
     */
    private int targetId = -1;
    /**
     * Index into CURSES.
     */
    private int curse;

    public ChromaOrb(EntityType<? extends ChromaOrb> type, Level level) {
        super(type, level);
    }

    public ChromaOrb(Level level, LivingEntity owner, double x, double y, double z,
                     LivingEntity target, int curse) {
        super(ModEntities.CHROMA_ORB.get(), x, y, z, level, new ItemStack(ModItems.CHROMA_ORB.get()));
        setOwner(owner);
        this.targetId = target.getId();
        // Wraps the curse number into the list, so 7 % 5 gives 2, which is FRACTURE.
        this.curse = curse % CURSES.size();
    }

    protected Item getDefaultItem() {
        return ModItems.CHROMA_ORB.get();
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            level().addParticle(ModParticles.SPECTRUM_TYPE, getX(), getY(), getZ(), 0.0, 0.0, 0.0);
            return;
        }
        if (tickCount > 110) {
            discard();
            return;
        }
        // Once the target is gone or dead, homing stops and the orb keeps its last velocity.
        if (level().getEntity(targetId) instanceof LivingEntity target && target.isAlive()) {
            Vec3 want = target.position().add(0, target.getBbHeight() * 0.5, 0)
                    .subtract(position()).normalize().scale(0.55);
            // Blends 90% of the current velocity with 10% of a 0.55-length vector aimed at the
            // target's mid-height. The result is then normalized to a fixed speed of 0.5, so only
            // the heading turns; the 0.55 only sets how hard the pull weighs against the current
            // motion.
            Vec3 next = getDeltaMovement().scale(0.9).add(want.scale(0.1));
            setDeltaMovement(next.normalize().scale(0.5));
        }
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // These exclusions are checked before the inherited rule. They skip the boss, its mirrors,
        // every other chroma orb and every prism shard.
        return !(target instanceof Kaleidarch) && !(target instanceof KaleidarchMirror)
                && !(target instanceof ChromaOrb) && !(target instanceof PrismShard)
                && super.canHitEntity(target);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        if (level() instanceof ServerLevel serverLevel) {
            target.hurtServer(serverLevel, damageSources().thrown(this, getOwner()), 6.0f);
            // The curse needs both a living target and a living owner; otherwise the hit only
            // deals damage.
            if (target instanceof LivingEntity alive && getOwner() instanceof LivingEntity caster) {
                Holder<MobEffect> effect = ModEffects.holder(CURSES.get(curse));
                // Curse index 3 is passed 30 where every other curse gets 100.
                ConvergenceGear.curse(alive, caster, effect, curse == 3 ? 30 : 100, 0);
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(), getZ(),
                    14, 0.2, 0.2, 0.2, 0.12);
            playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 1.0f, 0.6f);
            discard();
        }
    }
}
