// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: a status effect: its category, colour, the
// attribute modifiers it applies while active, and the per-tick hooks subclasses override.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private record Template(Identifier id, double amount, AttributeModifier.Operation operation) {}

    private final MobEffectCategory category;
    private final int color;
    private final Map<Holder<Attribute>, Template> modifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public boolean isBeneficial() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    public int getColor() {
        return color;
    }

    /** Adds a modifier applied while the effect is active; its amount scales with the level (amplifier + 1). */
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new Template(id, amount, operation));
        return this;
    }

    /** The modifiers at this amplifier. */
    public Map<Holder<Attribute>, AttributeModifier> getAttributeModifiers(int amplifier) {
        Map<Holder<Attribute>, AttributeModifier> out = new LinkedHashMap<>();
        modifiers.forEach((attribute, t) -> out.put(attribute, new AttributeModifier(t.id, t.amount * (amplifier + 1), t.operation)));
        return out;
    }

    /** Whether {@link #applyEffectTick} runs this tick, given the remaining duration. */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    /** The effect's action on this tick; false ends the effect. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }

    /** Called when the effect is first applied to an entity. */
    public void onEffectStarted(LivingEntity entity, int amplifier) {}

    public boolean isInstantenous() {
        return false;
    }

    public String getDescriptionId() {
        Identifier id = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public Component getDisplayName() {
        return Component.translatable(getDescriptionId());
    }
}
