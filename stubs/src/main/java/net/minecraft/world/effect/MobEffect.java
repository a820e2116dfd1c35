// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: a status effect: attribute modifiers and per-tick hooks.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
    private final MobEffectCategory category;
    private final Map<Holder<Attribute>, AttributeModifier> modifiers = new HashMap<>();

    /** The colour only tints what is drawn, so it is not kept. */
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; }

    public MobEffectCategory getCategory() { return category; }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) { modifiers.put(attribute, new AttributeModifier(id, amount, operation)); return this; }

    public Map<Holder<Attribute>, AttributeModifier> getAttributeModifiers(int amplifier) {
        Map<Holder<Attribute>, AttributeModifier> out = new HashMap<>();
        modifiers.forEach((a, m) -> out.put(a, new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation())));
        return out;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) { return true; }
}
