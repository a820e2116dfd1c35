// Stand-in for Minecraft's net.minecraft.core.DefaultedRegistry: an unknown id reads as the default entry.
package net.minecraft.core;

import net.minecraft.resources.*;

public class DefaultedRegistry<T> extends MappedRegistry<T> {
    private final Identifier defaultKey;

    public DefaultedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = Identifier.withDefaultNamespace(defaultKey);
    }

    @Override
    public T getValue(Identifier id) {
        T value = super.getValue(id);
        return value != null ? value : super.getValue(defaultKey);
    }
}
