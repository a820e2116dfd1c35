// Stand-in for Minecraft's net.minecraft.world.entity.animal.Bucketable: a mob that can be carried in a bucket.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;

public interface Bucketable {
    void setFromBucket(boolean fromBucket);

    /** Restores what the bucket kept of the mob. */
    void loadFromBucketTag(CompoundTag tag);
}
