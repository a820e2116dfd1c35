// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeModifier: a change to an attribute's
// value, known by its id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public record AttributeModifier(Identifier id, double amount, Operation operation) {
    /** How a modifier applies; instances add ADD_VALUE to the base, then ADD_MULTIPLIED_BASE, then ADD_MULTIPLIED_TOTAL. */
    public enum Operation {
        ADD_VALUE,
        ADD_MULTIPLIED_BASE,
        ADD_MULTIPLIED_TOTAL
    }

    public boolean is(Identifier other) {
        return id.equals(other);
    }
}
