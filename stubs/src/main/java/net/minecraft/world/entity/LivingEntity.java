// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: an entity with health, attributes, effects and equipment.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.*;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    private static final TagKey<Block> CLIMBABLE = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("climbable"));
    private final AttributeSupplier supplier;
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class), lastEquipment = new EnumMap<>(EquipmentSlot.class);
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO, xxa, yya, zza;
    public int hurtTime, deathTime;
    protected boolean dead;
    protected boolean jumping;
    private boolean fallFlying;
    private int noJumpDelay, invulnerableTime, lastHurtByMobTime, useItemRemaining;
    private float lastHurt, speed, absorption;
    private LivingEntity lastHurtByMob;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        supplier = DefaultAttributes.getSupplier(type);
        setHealth(getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.MAX_ABSORPTION).add(Attributes.STEP_HEIGHT)
                .add(Attributes.GRAVITY).add(Attributes.JUMP_STRENGTH).add(Attributes.WATER_MOVEMENT_EFFICIENCY);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(DATA_HEALTH, 1.0F); }
    /** Null when the type lacks the attribute; a change clamps the health. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute, a -> supplier.createInstance(a, () -> setHealth(getHealth()))); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }

    private void modifiers(Map<Holder<Attribute>, AttributeModifier> modifiers, boolean add) {
        modifiers.forEach((a, m) -> {
            if (getAttribute(a) != null && add) getAttribute(a).addOrUpdateTransientModifier(m);
            else if (getAttribute(a) != null) getAttribute(a).removeModifier(m.id());
        });
    }

    public float getHealth() { return entityData.get(DATA_HEALTH); }
    public void setHealth(float health) { entityData.set(DATA_HEALTH, Math.clamp(health, 0, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float amount) { absorption = Math.clamp(amount, 0, (float) getAttributeValue(Attributes.MAX_ABSORPTION)); }
    public boolean isDeadOrDying() { return getHealth() <= 0; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0; }

    public void heal(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (!LivingHealEvent.BUS.post(event) && isAlive()) setHealth(getHealth() + Math.max(0, event.getAmount()));
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (level() instanceof ServerLevel server && isAlive()) {
            for (MobEffectInstance e : List.copyOf(effects.values())) if (!e.tickServer(server, this)) removeEffect(e.getEffect());
        }
        hurtTime = Math.max(0, hurtTime - 1);
        invulnerableTime = Math.max(0, invulnerableTime - 1);
        if (isDeadOrDying() && ++deathTime >= 20 && !level().isClientSide()) remove(RemovalReason.KILLED);
        if (tickCount - lastHurtByMobTime > 100) lastHurtByMob = null;
    }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
        if (usedHand != null && getItemInHand(usedHand) != useItem) stopUsingItem();
        if (usedHand != null && --useItemRemaining <= 0) {
            InteractionHand hand = usedHand;
            ItemStack result = useItem.finishUsingItem(level(), this);
            stopUsingItem();
            if (result != getItemInHand(hand)) setItemInHand(hand, result);
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = getItemBySlot(slot), before = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            if (ItemStack.matches(now, before)) continue;
            before.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (a, m) -> modifiers(Map.of(a, m), false));
            now.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (a, m) -> modifiers(Map.of(a, m), true));
            lastEquipment.put(slot, now.copy());
        }
        aiStep();
        double dx = getX() - xo, dz = getZ() - zo;
        yBodyRot = Mth.approachDegrees(yBodyRot, dx * dx + dz * dz > 0.0025 ? (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90 : getYRot(), 30);
    }

    public void aiStep() {
        noJumpDelay = Math.max(0, noJumpDelay - 1);
        if (level() instanceof ServerLevel && isEffectiveAi() && !isDeadOrDying()) serverAiStep();
        if (jumping && isInWater()) setDeltaMovement(getDeltaMovement().add(0, 0.04, 0));
        else if (jumping && onGround() && noJumpDelay == 0) {
            jumpFromGround();
            noJumpDelay = 10;
        }
        if (isEffectiveAi() && !isDeadOrDying()) travel(new Vec3(xxa *= 0.98F, yya, zza *= 0.98F));
    }

    protected void serverAiStep() {}
    /** The server runs its entities; on a client only the local player moves itself. */
    public boolean isEffectiveAi() { return !level().isClientSide(); }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public void setZza(float zza) { this.zza = zza; }
    public void setYya(float yya) { this.yya = yya; }
    public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }
    @Override protected double getDefaultGravity() { return getAttributeValue(Attributes.GRAVITY); }

    /**
     * Only the jump strength attribute counts; Minecraft also scales it by the block's jump
     * factor, adds Jump Boost and pushes forward when sprinting.
     */
    public void jumpFromGround() { setDeltaMovement(getDeltaMovement().multiply(1, 0, 1).add(0, getAttributeValue(Attributes.JUMP_STRENGTH), 0)); }

    public void moveRelative(float amount, Vec3 input) {
        Vec3 v = input.lengthSqr() > 1 ? input.normalize().scale(amount) : input.scale(amount);
        float sin = Mth.sin(getYRot() * Mth.DEG_TO_RAD), cos = Mth.cos(getYRot() * Mth.DEG_TO_RAD);
        setDeltaMovement(getDeltaMovement().add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }

    /** Gliding, swimming (faster with water-movement efficiency), or walking and falling; falling with Slow Falling, gravity is at most 0.01 and the fall never counts. */
    public void travel(Vec3 input) {
        // Ladders and vines neither slow a fall nor let the entity climb here; Minecraft's travel
        // caps the fall speed on a climbable block.
        boolean slowFalling = getDeltaMovement().y <= 0 && hasEffect(MobEffects.SLOW_FALLING);
        if (slowFalling) resetFallDistance();
        double gravity = slowFalling ? Math.min(getGravity(), 0.01) : getGravity();
        float friction = onGround() ? level().getBlockState(BlockPos.containing(getX(), getY() - 0.5, getZ())).getBlock().getFriction() : 1;
        // Unlike Minecraft, the efficiency is not halved off the ground, and sprinting does not
        // change the water drag.
        double efficiency = getAttributeValue(Attributes.WATER_MOVEMENT_EFFICIENCY);
        boolean water = isInWater() && !fallFlying;
        moveRelative(fallFlying ? 0 : water ? (float) (0.02 + (speed - 0.02) * efficiency)
                : onGround() ? speed * 0.216F / (friction * friction * friction) : 0.02F, input);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 m = getDeltaMovement();
        // Gliding gets no lift from the look pitch here, unlike Minecraft's elytra flight.
        double y = m.y - (water ? gravity / 16 : fallFlying ? gravity / 4 : gravity);
        double drag = fallFlying ? 0.99 : water ? 0.8 - 0.254 * efficiency : friction * 0.91;
        setDeltaMovement(m.x * drag, y * (water ? 0.8 : this instanceof FlyingAnimal ? drag : 0.98), m.z * drag);
        if (onGround()) fallFlying = false;
    }

    public boolean isFallFlying() { return fallFlying; }
    public void startFallFlying() { fallFlying = true; }
    public boolean onClimbable() { return level().getBlockState(blockPosition()).is(CLIMBABLE); }
    @Override public boolean isPickable() { return !isRemoved(); }
    /**
     * Does nothing; Minecraft's doPush pushes the other entity.
     */
    protected void doPush(Entity entity) {}

    public void knockback(double strength, double x, double z) {
        strength *= 1 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        // A near-zero direction gives no push here; Minecraft picks a small random direction
        // instead.
        if (strength <= 0 || x * x + z * z < 1.0E-5) return;
        Vec3 m = getDeltaMovement(), push = new Vec3(x, 0, z).normalize().scale(strength);
        setDeltaMovement(m.x / 2 - push.x, onGround() ? Math.min(0.4, m.y / 2 + strength) : m.y, m.z / 2 - push.z);
        needsSync = true;
    }

    /** Past three blocks, unless a {@link LivingFallEvent} listener cancels it or changes the fall. */
    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (LivingFallEvent.BUS.post(event)) return false;
        // Three blocks are fixed here; Minecraft reads the safe fall distance and fall damage
        // multiplier attributes.
        int damage = Mth.ceil((event.getDistance() - 3) * event.getDamageMultiplier());
        return damage > 0 && level() instanceof ServerLevel server && hurtServer(server, source, damage);
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return super.isInvulnerableTo(level, source) || isDeadOrDying();
    }

    /** Within ten ticks of a hit only the damage above that hit counts; a fresh hit knocks back and sounds. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // The bypasses_invulnerability tag also skips the ten-tick window here; Minecraft uses the
        // separate bypasses_cooldown tag for that.
        boolean fresh = invulnerableTime <= 10 || source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
        if (isInvulnerableTo(level, source) || !fresh && amount <= lastHurt) return false;
        actuallyHurt(level, source, fresh ? amount : amount - lastHurt);
        lastHurt = amount;
        if (source.getEntity() instanceof LivingEntity attacker && attacker != this) {
            lastHurtByMob = attacker;
            lastHurtByMobTime = tickCount;
        }
        Entity direct = source.getDirectEntity();
        if (fresh && direct != null && direct != this && !source.is(DamageTypeTags.IS_FALL)) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
        if (fresh) invulnerableTime = 20;
        if (fresh) hurtTime = 10;
        if (isDeadOrDying()) die(source);
        return amount > 0;
    }

    /** Fires {@link LivingHurtEvent} (its amount is used), then armor lowers the damage; absorption goes first. */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        LivingHurtEvent.BUS.post(event);
        amount = event.getAmount();
        float armor = (float) getAttributeValue(Attributes.ARMOR), toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        // Only armor lowers the damage; the Resistance effect and protection enchantments, which
        // Minecraft applies after armor, do nothing here.
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) amount *= 1 - Math.clamp(armor - amount / (2 + toughness / 4), armor * 0.2F, 20) / 25;
        float absorbed = Math.clamp(amount, 0, absorption);
        absorption -= absorbed;
        setHealth(getHealth() - Math.max(0, amount - absorbed));
    }

    /** The health is gone; the first time, the type's loot table (entities/<id>) drops where the entity stands (not for a baby). */
    public void die(DamageSource source) {
        setHealth(0);
        // No LivingDeathEvent is posted here; under Forge its listeners can cancel the death.
        if (dead || !(level() instanceof ServerLevel level)) return;
        dead = true;
        if (isBaby()) return;
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(getType());
        LootTable.getRandomItems(Identifier.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath()), null, ItemStack.EMPTY, random)
                .forEach(stack -> {
                    ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
                    item.setDefaultPickUpDelay();
                    level.addFreshEntity(item);
                });
    }
    @Override public void kill(ServerLevel level) { hurtServer(level, damageSources().genericKill(), Float.MAX_VALUE); }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTime; }
    public boolean isAlliedTo(Entity other) { return false; }
    public boolean canBreatheUnderwater() { return false; }

    public boolean hasLineOfSight(Entity other) {
        // No range or level check; Minecraft gives false past 128 blocks or when the other entity
        // is in another level.
        return level().clip(new ClipContext(getEyePosition(), other.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    public boolean canBeAffected(MobEffectInstance effect) { return true; }
    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    /** Refused when a stronger or longer instance is there; the effect's attribute modifiers apply at once. */
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = effects.get(effect.getEffect());
        // A weaker but longer instance is refused outright; Minecraft keeps it as a hidden effect
        // that resumes when the stronger one ends.
        if (!canBeAffected(effect) || old != null && (effect.getAmplifier() < old.getAmplifier() || effect.getAmplifier() == old.getAmplifier()
                && (old.getDuration() == -1 || effect.getDuration() != -1 && effect.getDuration() <= old.getDuration()))) return false;
        removeEffect(effect.getEffect());
        effects.put(effect.getEffect(), effect);
        modifiers(effect.getEffect().value().getAttributeModifiers(effect.getAmplifier()), true);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = effects.remove(effect);
        if (removed != null) modifiers(effect.value().getAttributeModifiers(removed.getAmplifier()), false);
        return removed != null;
    }

    public boolean removeAllEffects() {
        // Gives true even with no effects; Minecraft returns whether any was removed.
        List.copyOf(effects.keySet()).forEach(this::removeEffect);
        return true;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {}

    public void startUsingItem(InteractionHand hand) {
        if (getItemInHand(hand).isEmpty() || usedHand != null) return;
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getUseDuration(this);
    }

    public InteractionHand getUsedItemHand() { return usedHand; }

    public void releaseUsingItem() {
        if (usedHand != null) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    private void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        usedHand = null;
    }

    /**
     * Null here; Minecraft's LivingEntity gives the generic hurt and death sounds.
     */
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1; }
    public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + (isBaby() ? 1.5F : 1); }
    public boolean isBaby() { return false; }
    /**
     * Only the baby halving applies; Minecraft also multiplies by the scale attribute.
     */
    @Override public EntityDimensions getDimensions() { return super.getDimensions().scale(isBaby() ? 0.5F : 1); }
}
