// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance: one entity's value of an
// attribute: a base value and its modifiers, summed as the host does and clamped to the attribute's range.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Map<Identifier, AttributeModifier> permanent = new LinkedHashMap<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;
    private double cachedValue;
    private boolean dirty = true;

    public AttributeInstance(Holder<Attribute> attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.value().getDefaultValue();
    }

    /** Sets the starting base value without reporting a change. */
    void initBaseValue(double value) {
        baseValue = value;
        dirty = true;
    }

    public Holder<Attribute> getAttribute() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        if (value == baseValue) return;
        baseValue = value;
        setDirty();
    }

    public Collection<AttributeModifier> getModifiers() {
        return modifiers.values();
    }

    public @Nullable AttributeModifier getModifier(Identifier id) {
        return modifiers.get(id);
    }

    public boolean hasModifier(Identifier id) {
        return modifiers.containsKey(id);
    }

    /** Adds a modifier that is not saved with the entity; fails if one with the same id is already there. */
    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        setDirty();
    }

    /** Adds or replaces a modifier that is not saved with the entity. */
    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
        setDirty();
    }

    public void addPermanentModifier(AttributeModifier modifier) {
        addTransientModifier(modifier);
        permanent.put(modifier.id(), modifier);
    }

    public boolean removeModifier(Identifier id) {
        permanent.remove(id);
        boolean removed = modifiers.remove(id) != null;
        if (removed) setDirty();
        return removed;
    }

    public void removeModifiers() {
        modifiers.clear();
        permanent.clear();
        setDirty();
    }

    public Collection<AttributeModifier> getPermanentModifiers() {
        return permanent.values();
    }

    private void setDirty() {
        dirty = true;
        onDirty.accept(this);
    }

    public double getValue() {
        if (dirty) {
            cachedValue = calculateValue();
            dirty = false;
        }
        return cachedValue;
    }

    private double calculateValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        }
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + m.amount();
        }
        return attribute.value().sanitizeValue(value);
    }

    /** Copies base value and permanent modifiers from another instance. */
    public void replaceFrom(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiers.clear();
        permanent.clear();
        other.permanent.values().forEach(this::addPermanentModifier);
        setDirty();
    }
}
