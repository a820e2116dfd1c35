// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem: used on a block, spawns its entity type there.
package net.minecraft.world.item;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Item.Properties properties) {
        super(properties);
    }

    public @Nullable EntityType<?> getType(ItemStack stack) {
        return stack.get(DataComponents.ENTITY_DATA);
    }

    /** Spawns the egg's entity on the clicked face (inside the block when it has no collision) and uses up the egg. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResult.SUCCESS;
        ItemStack stack = context.getItemInHand();
        EntityType<?> type = getType(stack);
        if (type == null) return InteractionResult.FAIL;
        BlockPos clicked = context.getClickedPos();
        Direction face = context.getClickedFace();
        BlockPos pos = level.getBlockState(clicked).getCollisionShape(level, clicked).isEmpty() ? clicked : clicked.relative(face);
        Entity entity = type.create(serverLevel, EntitySpawnReason.SPAWN_ITEM_USE);
        if (entity == null) return InteractionResult.FAIL;
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        serverLevel.addFreshEntity(entity);
        stack.consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
