// Stand-in for Minecraft's net.minecraft.core.component.DataComponentHolder: something that carries item data.
package net.minecraft.core.component;

import org.jspecify.annotations.Nullable;

public interface DataComponentHolder {
    DataComponentMap getComponents();

    default <T> @Nullable T get(DataComponentType<? extends T> type) {
        return getComponents().get(type);
    }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        return getComponents().getOrDefault(type, defaultValue);
    }

    default boolean has(DataComponentType<?> type) {
        return getComponents().has(type);
    }
}
