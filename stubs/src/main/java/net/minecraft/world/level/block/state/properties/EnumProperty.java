// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.EnumProperty.: an enum property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(String name, List<T> values) { super(name, values); }

    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type, T... values) {
        // With no values given, this takes every constant, while Minecraft rejects an empty list.
        return new EnumProperty<>(name, List.of(values.length == 0 ? type.getEnumConstants() : values));
    }
}
