// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType: the kind of one piece of item data.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** A typed key of a {@link DataComponentMap}; its values are of type {@code T}. */
public final class DataComponentType<T> {
    private final String name;

    public DataComponentType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        Identifier id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this);
        return id != null ? id.toString() : name;
    }
}
