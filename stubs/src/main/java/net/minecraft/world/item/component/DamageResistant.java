// Stand-in for Minecraft's net.minecraft.world.item.component.DamageResistant: damage an item (and its item
// entity) ignores.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public record DamageResistant(TagKey<DamageType> types) {
    public boolean isResistantTo(DamageSource source) {
        return source.is(types);
    }
}
