// Stand-in for Minecraft's net.minecraft.world.item.consume_effects.ClearAllStatusEffectsConsumeEffect: clears effects, as milk does.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ClearAllStatusEffectsConsumeEffect() implements ConsumeEffect {
    public static final ClearAllStatusEffectsConsumeEffect INSTANCE = new ClearAllStatusEffectsConsumeEffect();
    /**
     * Minecraft's returns whether any effects were removed.
     */
    @Override public void apply(Level level, ItemStack stack, LivingEntity entity) { entity.removeAllEffects(); }
}
