// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap: one entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();
    private final Consumer<AttributeInstance> onDirty;

    public AttributeMap(AttributeSupplier supplier) {
        this(supplier, i -> {});
    }

    /** A map whose instances report each change (the entity clamps its health when max health drops). */
    public AttributeMap(AttributeSupplier supplier, Consumer<AttributeInstance> onDirty) {
        this.supplier = supplier;
        this.onDirty = onDirty;
    }

    public @Nullable AttributeInstance getInstance(Holder<Attribute> attribute) {
        return instances.computeIfAbsent(attribute, a -> supplier.createInstance(a, onDirty));
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return instances.get(attribute) != null || supplier.hasAttribute(attribute);
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
        return instance.getValue();
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
        return instance.getBaseValue();
    }

    /** Adds the modifiers (replacing any with the same id) to the attributes this map has. */
    public void addTransientAttributeModifiers(Map<Holder<Attribute>, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = getInstance(attribute);
            if (instance != null) instance.addOrUpdateTransientModifier(modifier);
        });
    }

    public void removeAttributeModifiers(Map<Holder<Attribute>, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = getInstance(attribute);
            if (instance != null) instance.removeModifier(modifier.id());
        });
    }

    /** Every attribute the entity has (instances are made on first use). */
    public Collection<AttributeInstance> getAttributes() {
        supplier.attributes().forEach(this::getInstance);
        return instances.values().stream().filter(java.util.Objects::nonNull).toList();
    }

    /** Takes over base values and permanent modifiers (a respawned player keeps them). */
    public void assignAllValues(AttributeMap other) {
        for (AttributeInstance theirs : other.getAttributes()) {
            AttributeInstance mine = getInstance(theirs.getAttribute());
            if (mine != null) mine.replaceFrom(theirs);
        }
    }
}
