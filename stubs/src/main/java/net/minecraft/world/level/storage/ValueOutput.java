// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueOutput: where an object writes its saved values.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    /** A new list under key (the stand-in keeps the values themselves: no codec). */
    <T> java.util.List<T> list(String key);
}
