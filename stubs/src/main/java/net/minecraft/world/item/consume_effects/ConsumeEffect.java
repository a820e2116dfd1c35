// Stand-in for Minecraft's net.minecraft.world.item.consume_effects.ConsumeEffect: what eating does.
package net.minecraft.world.item.consume_effects;

public interface ConsumeEffect {
    void apply(net.minecraft.world.level.Level level, net.minecraft.world.item.ItemStack stack, net.minecraft.world.entity.LivingEntity entity);
}
