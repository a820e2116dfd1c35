package com.renradex.entity.boss;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;
import com.renradex.registry.ModParticles;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A hanging prism crystal bound to a Kaleidarch. Shatterable scenery — it draws a beam between
 * itself and the bound boss, and any damage that isn't the Kaleidarch's own shatters it.
 */
public class PrismFocus extends Mob implements GeoEntity {

    /**
     * Holds the bound Kaleidarch's entity id, a per-session number rather than a UUID. -1 means
     * unbound and matches no entity, so no beam is drawn.
     */
    private static final EntityDataAccessor<Integer> DATA_BOSS =
        SynchedEntityData.defineId(PrismFocus.class, EntityDataSerializers.INT);
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public PrismFocus(EntityType<? extends PrismFocus> type, Level level) {
        super(type, level);
        // Hangs in place with no AI and is never despawned.
        setNoGravity(true);
        setNoAi(true);
        setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Health is never lowered, because hurtServer removes the crystal on any accepted hit.
        // This value only needs to be positive.
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 1.0)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_BOSS, -1);
    }

    /** Set the bound boss, syncing its id only when it changes. */
    public void bindTo(Kaleidarch boss) {
        // bindTo may be called repeatedly with the same boss without resending the id.
        if (entityData.get(DATA_BOSS) != boss.getId()) {
            entityData.set(DATA_BOSS, boss.getId());
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("main", 0, test -> test.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void tick() {
        super.tick();
        // Everything after this is client-side visuals; the server stops here.
        if (!level().isClientSide()) {
            return;
        }
        // A hanging crystal — it shimmers in slow drift.
        if (random.nextInt(3) == 0) {
            level().addParticle(ModParticles.SPECTRUM_TYPE, getRandomX(0.6),
                getY() + random.nextDouble() * getBbHeight(), getRandomZ(0.6), 0.0, 0.02, 0.0);
        }
        // The beam to the bound boss: a line of motes drawn every other tick, its start offset
        // shifting so the pattern travels from the crystal toward the boss. Eclipse motes in phase 4.
        if (tickCount % 2 == 0 && level().getEntity(entityData.get(DATA_BOSS)) instanceof Kaleidarch boss
                && boss.isAlive()) {
            Vec3 from = position().add(0, getBbHeight() * 0.5, 0);
            Vec3 to = boss.position().add(0, boss.getBbHeight() * 0.55, 0);
            Vec3 d = to.subtract(from);
            double len = d.length();
            // tickCount is always even at this point, so offset cycles through 0, 0.35, 0.7 and
            // 1.05, one 1.4 spacing every 8 ticks. A 14-block beam draws about 10 motes. When len
            // is 0 the loop never runs, so s / len never divides by zero.
            double offset = (tickCount % 8) / 8.0 * 1.4;
            for (double s = offset; s < len; s += 1.4) {
                Vec3 p = from.add(d.scale(s / len));
                // The mote type is picked every draw, so the beam switches as soon as the boss
                // enters phase 4.
                level().addParticle(boss.phase() == 4 ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE,
                    p.x, p.y, p.z, 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // The boss's own damage passes through; any other hit shatters it. Once removed, further
        // hits are rejected so it only shatters once.
        if (Kaleidarch.isKaleidarchDamage(source) || isRemoved()) {
            return false;
        }
        // Health is left untouched; the crystal is removed outright.
        shatter(level);
        return true;
    }

    private void shatter(ServerLevel level) {
        Vec3 c = position().add(0, getBbHeight() * 0.5, 0);
        level.sendParticles(ModParticles.SPECTRUM_TYPE, c.x, c.y, c.z, 150, 0.6, 0.8, 0.6, 0.35);
        level.sendParticles(ParticleTypes.EXPLOSION, c.x, c.y, c.z, 2, 0.3, 0.3, 0.3, 0.0);
        playSound(SoundEvents.GLASS_BREAK, 3.0F, 0.6F);
        playSound(SoundEvents.GENERIC_EXPLODE.value(), 2.0F, 1.3F);
        // Shards hurt at point blank, and throw you.
        for (Player p : level.getEntitiesOfClass(Player.class, getBoundingBox().inflate(3.0),
                pl -> pl.isAlive() && !pl.isCreative())) {
            p.hurtServer(level, damageSources().magic(), 4.0F);
            // Points from the crystal to the player, with the vertical part replaced by a fixed
            // 0.3 lift.
            Vec3 push = p.position().subtract(position()).normalize().scale(0.6);
            p.push(push.x, 0.3, push.z);
            p.needsSync = true;
        }
        discard();
    }

    // Scenery: held where it hangs rather than shoved about, untouchable by status, never despawns.
    @Override
    public boolean isPushable() {
        return false;
    }

    /**
     * Empty, so it never shoves entities that touch it.
     */
    @Override
    protected void doPush(Entity entity) {
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distSqr) {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.AMETHYST_BLOCK_RESONATE;
    }

    @Override
    public int getAmbientSoundInterval() {
        return 60;
    }
}
