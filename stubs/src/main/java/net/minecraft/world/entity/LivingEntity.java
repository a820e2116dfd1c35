// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: an entity with health, attributes, effects and
// equipment, that walks, swims, jumps, falls (with fall damage), takes damage through armor and dies.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    private static final TagKey<Block> CLIMBABLE = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("climbable"));
    private static final int MAX_AIR = 300;

    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    public float xxa;
    public float yya;
    public float zza;
    protected boolean jumping;
    protected boolean dead;
    protected float lastHurt;
    private int noJumpDelay;
    private float speed;
    private float absorptionAmount;
    private int airSupply = MAX_AIR;
    private boolean fallFlying;
    private @Nullable LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private @Nullable LivingEntity lastHurtMob;
    private ItemStack useItem = ItemStack.EMPTY;
    private @Nullable InteractionHand usedHand;
    private int useItemRemaining;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type), this::onAttributeUpdated);
        setHealth(getMaxHealth());
        yHeadRot = yBodyRot = getYRot();
    }

    /** The attributes every living entity has. */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.MAX_ABSORPTION)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.GRAVITY)
                .add(Attributes.JUMP_STRENGTH)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    // ---- Attributes ----

    public AttributeMap getAttributes() {
        return attributes;
    }

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public double getAttributeBaseValue(Holder<Attribute> attribute) {
        return attributes.getBaseValue(attribute);
    }

    private void onAttributeUpdated(AttributeInstance instance) {
        if (attributes == null) return;
        if (instance.getAttribute() == Attributes.MAX_HEALTH) {
            if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
        } else if (instance.getAttribute() == Attributes.MAX_ABSORPTION) {
            if (absorptionAmount > getMaxAbsorption()) setAbsorptionAmount(getMaxAbsorption());
        }
    }

    // ---- Health ----

    public float getHealth() {
        return entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Mth.clamp(health, 0.0F, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        absorptionAmount = Mth.clamp(amount, 0.0F, getMaxAbsorption());
    }

    public float getMaxAbsorption() {
        AttributeInstance max = getAttribute(Attributes.MAX_ABSORPTION);
        return max == null ? 0.0F : (float) max.getValue();
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    /** Heals, unless a {@link LivingHealEvent} listener cancels it (or changes the amount). */
    public void heal(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (LivingHealEvent.BUS.post(event)) return;
        amount = event.getAmount();
        float health = getHealth();
        if (amount > 0.0F && health > 0.0F) setHealth(health + amount);
    }

    // ---- Ticking ----

    @Override
    public void baseTick() {
        super.baseTick();
        if (level() instanceof ServerLevel server && isAlive()) {
            if (isUnderWater() && !canBreatheUnderwater() && !hasEffect(MobEffects.WATER_BREATHING)) {
                if (--airSupply <= -20) {
                    airSupply = 0;
                    hurtServer(server, damageSources().drown(), 2.0F);
                }
            } else if (airSupply < MAX_AIR) {
                airSupply = Math.min(MAX_AIR, airSupply + 4);
            }
            if (canFreeze() && isFullyFrozen() && tickCount % 40 == 0) hurtServer(server, damageSources().freeze(), 1.0F);
            tickEffects(server);
        }
        if (hurtTime > 0) --hurtTime;
        if (isDeadOrDying()) tickDeath();
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
    }

    /** After death, twenty ticks of dying, then removal. */
    protected void tickDeath() {
        ++deathTime;
        if (deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
        updateUsingItem();
        detectEquipmentUpdates();
        aiStep();
        tickBodyRotation();
    }

    /** AI (on the server), jumping, then the move by the inputs, then pushing neighbours. */
    public void aiStep() {
        if (noJumpDelay > 0) --noJumpDelay;
        Vec3 m = getDeltaMovement();
        setDeltaMovement(Math.abs(m.x) < 0.003 ? 0.0 : m.x, Math.abs(m.y) < 0.003 ? 0.0 : m.y, Math.abs(m.z) < 0.003 ? 0.0 : m.z);
        if (isImmobile()) {
            jumping = false;
            xxa = zza = 0.0F;
        } else if (level() instanceof ServerLevel && isEffectiveAi()) {
            serverAiStep();
        }
        if (jumping) {
            if (isInWater() || isInLava()) {
                setDeltaMovement(getDeltaMovement().add(0.0, 0.04, 0.0));
            } else if (onGround() && noJumpDelay == 0) {
                jumpFromGround();
                noJumpDelay = 10;
            }
        } else {
            noJumpDelay = 0;
        }
        xxa *= 0.98F;
        zza *= 0.98F;
        if (isEffectiveAi() || !(level() instanceof ServerLevel)) travel(new Vec3(xxa, yya, zza));
        if (level() instanceof ServerLevel) pushEntities();
    }

    /** The entity's own decisions (mobs run their goals here). */
    protected void serverAiStep() {}

    /** Whether this side moves the entity. */
    public boolean isEffectiveAi() {
        return true;
    }

    protected boolean isImmobile() {
        return isDeadOrDying();
    }

    private void tickBodyRotation() {
        double dx = getX() - xo, dz = getZ() - zo;
        if (dx * dx + dz * dz > 0.0025) {
            float moveYaw = (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F;
            yBodyRot = Mth.approachDegrees(yBodyRot, moveYaw, 30.0F);
        } else {
            yBodyRot = Mth.approachDegrees(yBodyRot, getYRot(), 20.0F);
        }
        float diff = Mth.wrapDegrees(yHeadRot - yBodyRot);
        if (Math.abs(diff) > 75.0F) yBodyRot = yHeadRot - Math.signum(diff) * 75.0F;
    }

    // ---- Movement ----

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public void setZza(float zza) {
        this.zza = zza;
    }

    public void setXxa(float xxa) {
        this.xxa = xxa;
    }

    public void setYya(float yya) {
        this.yya = yya;
    }

    @Override
    public float maxUpStep() {
        AttributeInstance step = getAttribute(Attributes.STEP_HEIGHT);
        return step == null ? 0.6F : (float) step.getValue();
    }

    @Override
    protected double getDefaultGravity() {
        AttributeInstance gravity = getAttribute(Attributes.GRAVITY);
        return gravity == null ? 0.08 : gravity.getValue();
    }

    /** The jump's upward speed: the jump-strength attribute plus Jump Boost. */
    protected float getJumpPower() {
        AttributeInstance jump = getAttribute(Attributes.JUMP_STRENGTH);
        float power = jump == null ? 0.42F : (float) jump.getValue();
        MobEffectInstance boost = getEffect(MobEffects.JUMP_BOOST);
        return boost == null ? power : power + 0.1F * (boost.getAmplifier() + 1);
    }

    public void jumpFromGround() {
        float power = getJumpPower();
        if (power <= 1.0E-5F) return;
        Vec3 m = getDeltaMovement();
        setDeltaMovement(m.x, Math.max(power, m.y), m.z);
        if (isSprinting()) {
            float yaw = getYRot() * Mth.DEG_TO_RAD;
            addDeltaMovement(new Vec3(-Mth.sin(yaw) * 0.2, 0.0, Mth.cos(yaw) * 0.2));
        }
        needsSync = true;
    }

    /** Accelerates along the inputs (strafe, up, forward), turned by the yaw. */
    public void moveRelative(float amount, Vec3 input) {
        double lengthSqr = input.lengthSqr();
        if (lengthSqr < 1.0E-7) return;
        Vec3 v = (lengthSqr > 1.0 ? input.normalize() : input).scale(amount);
        float sin = Mth.sin(getYRot() * Mth.DEG_TO_RAD), cos = Mth.cos(getYRot() * Mth.DEG_TO_RAD);
        addDeltaMovement(new Vec3(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }

    /** One tick of movement: swimming, gliding, or walking/falling with friction, gravity, levitation and slow falling. */
    public void travel(Vec3 input) {
        double gravity = getGravity();
        boolean falling = getDeltaMovement().y <= 0.0;
        if (falling && hasEffect(MobEffects.SLOW_FALLING)) {
            gravity = Math.min(gravity, 0.01);
            resetFallDistance();
        }
        if (isInWater()) {
            float drag = isSprinting() ? 0.9F : 0.8F;
            float accel = 0.02F;
            AttributeInstance eff = getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY);
            double efficiency = eff == null ? 0.0 : eff.getValue() * (onGround() ? 1.0 : 0.5);
            if (efficiency > 0.0) {
                drag += (float) ((0.54600006F - drag) * efficiency);
                accel += (float) ((getSpeed() - accel) * efficiency);
            }
            moveRelative(accel, input);
            move(MoverType.SELF, getDeltaMovement());
            Vec3 m = getDeltaMovement().multiply(drag, 0.8, drag);
            setDeltaMovement(m.x, m.y - gravity / 16.0, m.z);
        } else if (isInLava()) {
            moveRelative(0.02F, input);
            move(MoverType.SELF, getDeltaMovement());
            Vec3 m = getDeltaMovement().scale(0.5);
            setDeltaMovement(m.x, m.y - gravity / 4.0, m.z);
        } else if (isFallFlying()) {
            travelFallFlying(gravity);
        } else {
            BlockPos below = BlockPos.containing(getX(), getY() - 0.5, getZ());
            float friction = onGround() ? level().getBlockState(below).getBlock().getFriction() : 1.0F;
            float accel = onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction))
                    : isNoGravity() ? getSpeed() : 0.02F;
            moveRelative(accel, input);
            move(MoverType.SELF, getDeltaMovement());
            Vec3 m = getDeltaMovement();
            double y = m.y;
            MobEffectInstance levitation = getEffect(MobEffects.LEVITATION);
            if (levitation != null) {
                y += (0.05 * (levitation.getAmplifier() + 1) - y) * 0.2;
                resetFallDistance();
            } else {
                y -= gravity;
            }
            float drag = friction * 0.91F;
            setDeltaMovement(m.x * drag, isNoGravity() ? y * 0.91 : y * 0.98, m.z * drag);
        }
    }

    private void travelFallFlying(double gravity) {
        Vec3 look = getLookAngle();
        float pitch = getXRot() * Mth.DEG_TO_RAD;
        double lookH = Math.sqrt(look.x * look.x + look.z * look.z);
        Vec3 m = getDeltaMovement();
        double speedH = m.horizontalDistance();
        double lift = Math.cos(pitch);
        lift = lift * lift * Math.min(1.0, look.length() / 0.4);
        m = m.add(0.0, gravity * (-1.0 + lift * 0.75), 0.0);
        if (m.y < 0.0 && lookH > 0.0) {
            double d = m.y * -0.1 * lift;
            m = m.add(look.x * d / lookH, d, look.z * d / lookH);
        }
        if (pitch < 0.0F && lookH > 0.0) {
            double d = speedH * -Mth.sin(pitch) * 0.04;
            m = m.add(-look.x * d / lookH, d * 3.2, -look.z * d / lookH);
        }
        if (lookH > 0.0) m = m.add((look.x / lookH * speedH - m.x) * 0.1, 0.0, (look.z / lookH * speedH - m.z) * 0.1);
        setDeltaMovement(m.multiply(0.99, 0.98, 0.99));
        move(MoverType.SELF, getDeltaMovement());
        if (onGround()) stopFallFlying();
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    public void startFallFlying() {
        fallFlying = true;
    }

    public void stopFallFlying() {
        fallFlying = false;
    }

    public boolean onClimbable() {
        return !isSpectator() && level().getBlockState(blockPosition()).is(CLIMBABLE);
    }

    @Override
    public boolean isPushable() {
        return isAlive() && !isSpectator() && !onClimbable();
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    /** Pushes away the pushable living entities overlapping this one. */
    protected void pushEntities() {
        for (LivingEntity other : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(), e -> e != this && e.isPushable())) {
            doPush(other);
        }
    }

    protected void doPush(Entity entity) {
        entity.push(this);
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        needsSync = true;
        Vec3 m = getDeltaMovement();
        while (x * x + z * z < 1.0E-5) {
            x = (random.nextDouble() - random.nextDouble()) * 0.01;
            z = (random.nextDouble() - random.nextDouble()) * 0.01;
        }
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(m.x / 2.0 - push.x, onGround() ? Math.min(0.4, m.y / 2.0 + strength) : m.y, m.z / 2.0 - push.z);
    }

    // ---- Falling ----

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (LivingFallEvent.BUS.post(event)) return false;
        MobEffectInstance boost = getEffect(MobEffects.JUMP_BOOST);
        double safe = 3.0 + (boost == null ? 0.0 : boost.getAmplifier() + 1);
        int damage = Mth.ceil((event.getDistance() - safe) * event.getDamageMultiplier());
        if (damage <= 0 || !(level() instanceof ServerLevel server)) return false;
        hurtServer(server, source, damage);
        return true;
    }

    // ---- Damage ----

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return super.isInvulnerableTo(level, source) || isDeadOrDying();
    }

    /**
     * Damage: ignored while invulnerable (fire with Fire Resistance; within the ten ticks after a hit only the
     * part above that hit counts), then {@link #actuallyHurt}, knockback from the attacker, hurt or death sound,
     * and {@link #die} when health runs out.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source)) return false;
        if (source.is(DamageTypeTags.IS_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) return false;
        if (amount < 0.0F) amount = 0.0F;
        boolean fresh = true;
        if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            if (amount <= lastHurt) return false;
            actuallyHurt(level, source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(level, source, amount);
            hurtDuration = 10;
            hurtTime = 10;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living && living != this) setLastHurtByMob(living);
        if (fresh) {
            Entity direct = source.getDirectEntity();
            if (direct != null && direct != this && !source.is(DamageTypeTags.IS_FALL)) {
                knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
            }
        }
        if (isDeadOrDying()) {
            SoundEvent death = getDeathSound();
            if (death != null) playSound(death, getSoundVolume(), getVoicePitch());
            die(source);
        } else if (fresh) {
            playHurtSound(source);
        }
        return amount > 0.0F;
    }

    /** Fires {@link LivingHurtEvent} (whose amount is used), then lowers the damage by armor and Resistance,
     *  takes it from absorption first and then from health. */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        LivingHurtEvent.BUS.post(event);
        amount = event.getAmount();
        if (amount <= 0.0F) return;
        amount = getDamageAfterArmorAbsorb(source, amount);
        amount = getDamageAfterMagicAbsorb(source, amount);
        float absorbed = Math.min(amount, getAbsorptionAmount());
        setAbsorptionAmount(getAbsorptionAmount() - absorbed);
        float rest = amount - absorbed;
        if (rest > 0.0F) setHealth(getHealth() - rest);
    }

    public int getArmorValue() {
        return Mth.floor(getAttributeValue(Attributes.ARMOR));
    }

    protected float getDamageAfterArmorAbsorb(DamageSource source, float damage) {
        if (source.is(DamageTypeTags.BYPASSES_ARMOR)) return damage;
        hurtArmor(damage);
        float armor = getArmorValue();
        float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        float divisor = 2.0F + toughness / 4.0F;
        float effective = Mth.clamp(armor - damage / divisor, armor * 0.2F, 20.0F);
        return damage * (1.0F - effective / 25.0F);
    }

    /** Wears the armor pieces down by a quarter of the damage (at least one point). */
    protected void hurtArmor(float damage) {
        int wear = Math.max(1, (int) (damage / 4.0F));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) continue;
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty() && stack.isDamageableItem()) stack.hurtAndBreak(wear, this, slot);
        }
    }

    protected float getDamageAfterMagicAbsorb(DamageSource source, float damage) {
        if (source.is(DamageTypeTags.BYPASSES_EFFECTS) || source.is(DamageTypeTags.BYPASSES_RESISTANCE)) return damage;
        MobEffectInstance resistance = getEffect(MobEffects.RESISTANCE);
        if (resistance == null) return damage;
        return Math.max(damage * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
    }

    /** Death: marks the entity dead; it is removed twenty ticks later. */
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        if (getHealth() > 0.0F) setHealth(0.0F);
    }

    @Override
    public void kill(ServerLevel level) {
        hurtServer(level, damageSources().genericKill(), Float.MAX_VALUE);
    }

    public @Nullable LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    public @Nullable LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public void setLastHurtMob(@Nullable Entity entity) {
        lastHurtMob = entity instanceof LivingEntity living ? living : null;
    }

    /** True when no block's collision shape stands between this entity's eyes and the other's. */
    public boolean hasLineOfSight(Entity other) {
        if (other.level() != level()) return false;
        Vec3 from = getEyePosition();
        Vec3 to = other.getEyePosition();
        if (from.distanceToSqr(to) > 128.0 * 128.0) return false;
        return level().clip(new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.COLLIDER,
                net.minecraft.world.level.ClipContext.Fluid.NONE, this)).getType() == net.minecraft.world.phys.HitResult.Type.MISS;
    }

    public boolean isAlliedTo(Entity other) {
        return false;
    }

    public boolean canBreatheUnderwater() {
        return false;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int air) {
        airSupply = air;
    }

    public int getMaxAirSupply() {
        return MAX_AIR;
    }

    // ---- Effects ----

    public boolean canBeAffected(MobEffectInstance effect) {
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    /** Adds the effect, or strengthens/lengthens the one already there; its attribute modifiers apply at once. */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        if (!canBeAffected(effect)) return false;
        MobEffectInstance current = activeEffects.get(effect.getEffect());
        if (current == null) {
            activeEffects.put(effect.getEffect(), effect);
            attributes.addTransientAttributeModifiers(effect.getEffect().value().getAttributeModifiers(effect.getAmplifier()));
            effect.getEffect().value().onEffectStarted(this, effect.getAmplifier());
            return true;
        }
        int oldAmplifier = current.getAmplifier();
        if (!current.update(effect)) return false;
        if (current.getAmplifier() != oldAmplifier) {
            attributes.removeAttributeModifiers(current.getEffect().value().getAttributeModifiers(oldAmplifier));
            attributes.addTransientAttributeModifiers(current.getEffect().value().getAttributeModifiers(current.getAmplifier()));
        }
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return List.copyOf(activeEffects.values());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        onEffectRemoved(removed);
        return true;
    }

    public boolean removeAllEffects() {
        if (activeEffects.isEmpty()) return false;
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) removeEffect(effect.getEffect());
        return true;
    }

    protected void onEffectRemoved(MobEffectInstance effect) {
        attributes.removeAttributeModifiers(effect.getEffect().value().getAttributeModifiers(effect.getAmplifier()));
    }

    /** Each effect acts (when due) and counts down; ended ones are removed with their modifiers. */
    protected void tickEffects(ServerLevel level) {
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(effect.getEffect()) != effect) continue;
            if (!effect.tickServer(level, this)) {
                activeEffects.remove(effect.getEffect());
                onEffectRemoved(effect);
            }
        }
    }

    @Override
    public boolean isInvisible() {
        return super.isInvisible() || hasEffect(MobEffects.INVISIBILITY);
    }

    // ---- Equipment ----

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    /** An equipped item broke (no effect in the stand-in beyond the stack being gone). */
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {}

    /** Moves the attribute modifiers of changed equipment: the old stack's come off, the new one's go on. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = getItemBySlot(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            if (ItemStack.matches(now, before)) continue;
            before.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (attribute, modifier) -> {
                AttributeInstance instance = getAttribute(attribute);
                if (instance != null) instance.removeModifier(modifier.id());
            });
            now.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (attribute, modifier) -> {
                AttributeInstance instance = getAttribute(attribute);
                if (instance != null) instance.addOrUpdateTransientModifier(modifier);
            });
            lastEquipment.put(slot, now.copy());
        }
    }

    // ---- Using items ----

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public @Nullable InteractionHand getUsedItemHand() {
        return usedHand;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    public int getTicksUsingItem() {
        return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
    }

    private void updateUsingItem() {
        if (!isUsingItem()) return;
        if (usedHand == null || getItemInHand(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining <= 0) completeUsingItem();
    }

    protected void completeUsingItem() {
        if (!isUsingItem() || usedHand == null) return;
        InteractionHand hand = usedHand;
        ItemStack result = useItem.finishUsingItem(level(), this);
        stopUsingItem();
        if (result != getItemInHand(hand)) setItemInHand(hand, result);
    }

    /** Lets go of the item being used (a drawn bow fires). */
    public void releaseUsingItem() {
        if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        usedHand = null;
        useItemRemaining = 0;
    }

    // ---- Sounds ----

    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected @Nullable SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public float getVoicePitch() {
        return (random.nextFloat() - random.nextFloat()) * 0.2F + (isBaby() ? 1.5F : 1.0F);
    }

    protected void playHurtSound(DamageSource source) {
        SoundEvent sound = getHurtSound(source);
        if (sound != null) playSound(sound, getSoundVolume(), getVoicePitch());
    }

    public boolean isBaby() {
        return false;
    }

    /** 0.5 for babies. */
    public float getScale() {
        return isBaby() ? 0.5F : 1.0F;
    }

    @Override
    public EntityDimensions getDimensions() {
        return super.getDimensions().scale(getScale());
    }

    // ---- Saving ----

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putFloat("Health", getHealth());
        output.putFloat("AbsorptionAmount", absorptionAmount);
        output.putInt("Air", airSupply);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setHealth(input.getFloatOr("Health", getMaxHealth()));
        setAbsorptionAmount(input.getFloatOr("AbsorptionAmount", 0.0F));
        airSupply = input.getIntOr("Air", MAX_AIR);
    }
}
