// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob: a mob with an age: negative while a baby, positive after breeding.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.defineId(AgeableMob.class, EntityDataSerializers.BOOLEAN);
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_BABY, false);
    }

    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);
    public int getAge() { return age; }
    @Override public boolean isBaby() { return entityData.get(DATA_BABY); }
    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }

    public void setAge(int age) {
        this.age = age;
        entityData.set(DATA_BABY, age < 0);
        refreshDimensions();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Ages on the client too; Minecraft counts the age down only on the server.
        if (isAlive() && age != 0) setAge(age - Integer.signum(age));
    }
}
