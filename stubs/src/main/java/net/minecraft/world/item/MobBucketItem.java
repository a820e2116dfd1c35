// Stand-in for Minecraft's net.minecraft.world.item.MobBucketItem: a bucket holding a mob.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends BucketItem {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final Supplier<? extends SoundEvent> emptySound;

    public MobBucketItem(Supplier<? extends EntityType<? extends Mob>> type, Supplier<? extends Fluid> fluid, Supplier<? extends SoundEvent> emptySound, Item.Properties p) {
        super(fluid, p);
        this.type = type;
        this.emptySound = emptySound;
    }

    @Override
    public void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) {
        // Unlike Minecraft, the stack's custom name and entity data are not applied and no game
        // event is emitted.
        if (!(level instanceof ServerLevel sl) || !(type.get().create(sl, EntitySpawnReason.BUCKET) instanceof Mob mob)) return;
        mob.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        if (mob instanceof Bucketable b) {
            b.loadFromBucketTag(stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag());
            b.setFromBucket(true);
        }
        sl.addFreshEntity(mob);
        // Minecraft plays this from playEmptySound instead.
        level.playSound(null, pos, emptySound.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
    }
}
