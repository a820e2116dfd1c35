// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance: one entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();
    private final Runnable onChange;
    private double baseValue;

    AttributeInstance(Holder<Attribute> attribute, double baseValue, Runnable onChange) {
        this.attribute = attribute;
        this.baseValue = baseValue;
        this.onChange = onChange;
    }

    public void setBaseValue(double value) {
        baseValue = value;
        onChange.run();
    }

    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
        onChange.run();
    }

    /** Nothing is saved in the stand-in: a permanent modifier is kept like any other. */
    public void addPermanentModifier(AttributeModifier modifier) { addOrUpdateTransientModifier(modifier); }

    public void removeModifier(Identifier id) {
        modifiers.remove(id);
        onChange.run();
    }

    /** (base + ADD_VALUEs) * (1 + ADD_MULTIPLIED_BASEs) * each (1 + ADD_MULTIPLIED_TOTAL), clamped. */
    public double getValue() {
        // Recomputed on every call; Minecraft caches the value and recomputes it only after a
        // change.
        double base = baseValue, multiplier = 1, total = 1;
        for (AttributeModifier m : modifiers.values()) {
            switch (m.operation()) {
                case ADD_VALUE -> base += m.amount();
                case ADD_MULTIPLIED_BASE -> multiplier += m.amount();
                case ADD_MULTIPLIED_TOTAL -> total *= 1 + m.amount();
            }
        }
        return attribute.value().sanitizeValue(base * multiplier * total);
    }
}
