// Stand-in for Minecraft's net.minecraft.world.entity.animal.Bucketable: a mob that can be carried in a bucket.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;

public interface Bucketable {
    boolean fromBucket();

    void setFromBucket(boolean fromBucket);

    /** Keeps in the bucket what the mob needs when it is let out again. */
    void saveToBucketTag(ItemStack bucket);

    /** Restores what the bucket kept of the mob. */
    void loadFromBucketTag(CompoundTag tag);

    ItemStack getBucketItemStack();

    SoundEvent getPickupSound();
}
