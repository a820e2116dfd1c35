// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute: a named number an entity has
// (health, speed, ...) with its default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    /** The value brought into the attribute's allowed range. */
    public double sanitizeValue(double value) {
        return value;
    }
}
