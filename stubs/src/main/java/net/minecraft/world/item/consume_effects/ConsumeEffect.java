// Stand-in for Minecraft's net.minecraft.world.item.consume_effects.ConsumeEffect: something eating an item does.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ConsumeEffect {
    /** Applies the effect to the eater; true if it changed anything. */
    boolean apply(Level level, ItemStack stack, LivingEntity entity);
}
