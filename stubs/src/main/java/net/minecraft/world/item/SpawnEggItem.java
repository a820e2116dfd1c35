// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem: a spawn egg.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Item.Properties properties) { super(properties); }

    /**
     * Clicking a mob spawner just spawns the mob beside it, unlike vanilla, where the egg sets the
     * spawner's entity type instead.
     */
    @Override
    public InteractionResult useOn(UseOnContext c) {
        EntityType<?> type = c.getItemInHand().get(DataComponents.ENTITY_DATA);
        BlockPos pos = c.getClickedPos();
        if (!(c.getLevel() instanceof ServerLevel level) || type == null || !(type.create(level, EntitySpawnReason.SPAWN_ITEM_USE) instanceof Entity e)) return InteractionResult.PASS;
        if (!level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) pos = pos.relative(c.getClickedFace());
        e.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        level.addFreshEntity(e);
        c.getItemInHand().consume(1, c.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
