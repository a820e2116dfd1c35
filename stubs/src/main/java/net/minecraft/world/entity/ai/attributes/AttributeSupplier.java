// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: an entity type's attributes and base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> baseValues;

    private AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }

    public static Builder builder() { return new Builder(); }

    public AttributeInstance createInstance(Holder<Attribute> attribute, Runnable onChange) {
        Double base = baseValues.get(attribute);
        return base == null ? null : new AttributeInstance(attribute, base, onChange);
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new HashMap<>();

        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }

        /**
         * Adding after build() is allowed here; Minecraft's builder throws once it has been built.
         */
        public Builder add(Holder<Attribute> attribute, double value) { values.put(attribute, value); return this; }

        public AttributeSupplier build() { return new AttributeSupplier(values); }
    }
}
