// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the game's status effects the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;

/** Speed, slowness, poison and wither act here, slow falling in LivingEntity's travel; the others are plain effects. */
public final class MobEffects {
    public static final Holder<MobEffect> SPEED = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33EBFF)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.speed"), 0.2, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> SLOWNESS = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x8BAFE0)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.slowness"), -0.15, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    /**
     * This stub gives jump boost no attribute modifiers, whereas in Minecraft jump boost also adds
     * to the safe fall distance attribute.
     */
    public static final Holder<MobEffect> JUMP_BOOST = plain("jump_boost", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> RESISTANCE = plain("resistance", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> FIRE_RESISTANCE = plain("fire_resistance", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> WATER_BREATHING = plain("water_breathing", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> INVISIBILITY = plain("invisibility", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> BLINDNESS = plain("blindness", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> NIGHT_VISION = plain("night_vision", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> LEVITATION = plain("levitation", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> SLOW_FALLING = plain("slow_falling", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> POISON = register("poison", new OverTime(25, false));
    public static final Holder<MobEffect> WITHER = register("wither", new OverTime(40, true));

    /** Poison and wither: a point of damage every (interval >> amplifier) ticks; poison never kills. */
    private static final class OverTime extends MobEffect {
        private final int interval;
        private final boolean wither;

        OverTime(int interval, boolean wither) {
            super(MobEffectCategory.HARMFUL, 0);
            this.interval = interval;
            this.wither = wither;
        }

        @Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return duration % Math.max(1, interval >> amplifier) == 0; }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            if (wither || entity.getHealth() > 1.0F) entity.hurtServer(level, wither ? entity.damageSources().wither() : entity.damageSources().magic(), 1.0F);
            return true;
        }
    }

    private static Holder<MobEffect> plain(String name, MobEffectCategory category) { return register(name, new MobEffect(category, 0)); }

    private static Holder<MobEffect> register(String name, MobEffect effect) {
        return BuiltInRegistries.MOB_EFFECT.register(ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace(name)), effect);
    }
}
