package com.renradex.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * A Sift status effect. Most only carry attribute modifiers; a burning one
 * (Prismatic Burn) also deals magic damage every second, faster at higher
 * amplifiers.
 */
public class SiftEffect extends MobEffect {
    private final boolean burns;

    public SiftEffect(MobEffectCategory category, int color) {
        this(category, color, false);
    }

    public SiftEffect(MobEffectCategory category, int color, boolean burns) {
        super(category, color);
        this.burns = burns;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        int interval = 20 >> amplifier;
        return burns && (interval <= 0 || duration % interval == 0);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        entity.hurtServer(level, entity.damageSources().magic(), 1.0F);
        return true;
    }
}
