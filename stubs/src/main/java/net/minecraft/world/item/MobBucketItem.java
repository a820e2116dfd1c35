// Stand-in for Minecraft's net.minecraft.world.item.MobBucketItem (with Minecraft Forge's supplier constructor): a
// bucket of fluid holding a mob, let out when the fluid is placed.
package net.minecraft.world.item;

import java.util.function.Supplier;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends BucketItem {
    private final Supplier<? extends EntityType<? extends Mob>> entityTypeSupplier;
    private final Supplier<? extends SoundEvent> emptySoundSupplier;

    public MobBucketItem(Supplier<? extends EntityType<? extends Mob>> entityType, Supplier<? extends Fluid> fluid,
                         Supplier<? extends SoundEvent> emptySound, Item.Properties properties) {
        super(fluid, properties);
        this.entityTypeSupplier = entityType;
        this.emptySoundSupplier = emptySound;
    }

    public EntityType<? extends Mob> getFishType() {
        return entityTypeSupplier.get();
    }

    @Override
    public void checkExtraContent(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            spawn(serverLevel, stack, pos);
            level.playSound(null, pos, emptySoundSupplier.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    /** Lets the mob out at pos, with the data the bucket kept of it. */
    private void spawn(ServerLevel level, ItemStack stack, BlockPos pos) {
        Entity entity = getFishType().create(level, EntitySpawnReason.BUCKET);
        if (entity == null) return;
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        if (entity instanceof Bucketable bucketable) {
            CustomData data = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY);
            bucketable.loadFromBucketTag(data.copyTag());
            bucketable.setFromBucket(true);
        }
        level.addFreshEntity(entity);
    }
}
