// Stand-in for Minecraft's net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect: gives effects.
package net.minecraft.world.item.consume_effects;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects) implements ConsumeEffect {
    public ApplyStatusEffectsConsumeEffect(MobEffectInstance effect) { this(List.of(effect)); }
    /**
     * Every effect is always given, where vanilla's version also rolls an application probability.
     */
    @Override public void apply(Level level, ItemStack stack, LivingEntity entity) { for (MobEffectInstance e : effects) entity.addEffect(new MobEffectInstance(e)); }
}
