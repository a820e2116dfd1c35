// Stand-in for Minecraft's net.minecraft.world.item.BoneMealItem: bone meal, which grows what it is used on.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }

    /** Grows the block used on; one bone meal is used up when the block takes it. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        if (!BonemealableBlock.applyBonemeal(level, context.getClickedPos(), BonemealSource.ITEM)) return InteractionResult.PASS;
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
