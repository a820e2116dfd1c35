// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob: a mob with an age: negative while a baby (it grows
// up as the age counts to 0), positive while it can't breed again.
package net.minecraft.world.entity;

import org.jspecify.annotations.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AgeableMob extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.defineId(AgeableMob.class, EntityDataSerializers.BOOLEAN);
    public static final int BABY_START_AGE = -24000;

    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_BABY_ID, false);
    }

    /** The child two parents have; null when they have none. */
    public abstract @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
        boolean baby = age < 0;
        if (entityData.get(DATA_BABY_ID) != baby) {
            entityData.set(DATA_BABY_ID, baby);
            refreshDimensions();
        }
    }

    public void ageUp(int seconds) {
        setAge(age < 0 ? Math.min(0, age + seconds * 20) : age);
    }

    @Override
    public boolean isBaby() {
        return entityData.get(DATA_BABY_ID);
    }

    public void setBaby(boolean baby) {
        setAge(baby ? BABY_START_AGE : 0);
    }

    public boolean canBreed() {
        return false;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (isAlive()) {
            if (age < 0) setAge(age + 1);
            else if (age > 0) setAge(age - 1);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Age", age);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setAge(input.getIntOr("Age", 0));
    }
}
