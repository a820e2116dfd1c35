/*
 * Adds a setter to the ranged attribute's maximum value. The field is marked mutable so it can be
 * assigned even though it is final.
 */
package com.renradex.mixin;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttribute.class)
public interface RangedAttributeAccessor {
    @Mutable @Accessor("maxValue") void renradex$setMaxValue(double maxValue);
}
