/*
 * Models a small animal that loses its tail on a hit it survives, but only while the tail is
 * present. That hit clears a synced flag, drops a tail item and arms a countdown. Each server AI
 * step then runs the countdown down until the flag is restored. The countdown is saved only while
 * the tail is missing, and loading rebuilds the flag from the saved count, so a reloaded skink
 * keeps its remaining regrow time.
 */
package com.renradex.entity;

import com.renradex.registry.ModItems;
import com.renradex.registry.ModTags;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The Sunskink, a small lizard. Hurt, it sheds its tail (dropping a Sunskink Tail) and grows it back
 * five minutes later; the synced tail flag lets the renderer hide the tail meanwhile.
 */
public class Sunskink extends SiftAnimal {

    /**
     * Synced so clients can hide the tail; it starts as true in defineSynchedData.
     */
    private static final EntityDataAccessor<Boolean> DATA_TAIL =
        SynchedEntityData.defineId(Sunskink.class, EntityDataSerializers.BOOLEAN);
    /**
     * Ticks left until the tail returns, read only while the tail flag is false; 6000 ticks is
     * five minutes at 20 ticks per second.
     */
    private int regrowTime;

    public Sunskink(EntityType<? extends Sunskink> type, Level level) {
        super(type, level, ModTags.Items.SUNSKINK_FOOD);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 6.0)
            .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_TAIL, true);
    }

    public boolean hasTail() {
        return entityData.get(DATA_TAIL);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        boolean hurt = super.hurtServer(level, source, damage);
        // A hit that misses or kills sheds nothing, and neither does a hit on a tailless skink, so
        // each regrow cycle drops at most one tail.
        if (hurt && isAlive() && hasTail()) {
            entityData.set(DATA_TAIL, false);
            regrowTime = 6000;
            drop(level, new ItemStack(ModItems.SUNSKINK_TAIL.get()));
        }
        return hurt;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Pre-decrement: after a hit sets 6000, the flag returns on the 6000th step.
        if (!hasTail() && --regrowTime <= 0) {
            entityData.set(DATA_TAIL, true);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Writes 0 while the tail is present, so loading restores the flag as true.
        output.putInt("TailRegrowTime", hasTail() ? 0 : regrowTime);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        regrowTime = input.getIntOr("TailRegrowTime", 0);
        // Any saved count above zero means the tail is still missing; a missing key reads as 0,
        // which gives a tailed skink.
        entityData.set(DATA_TAIL, regrowTime <= 0);
    }
}
