// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueInput: where an object reads its saved values.
package net.minecraft.world.level.storage;

public interface ValueInput {
    int getIntOr(String key, int fallback);

    boolean getBooleanOr(String key, boolean fallback);

    /** The list saved under key, or an empty one. */
    <T> java.util.List<T> listOrEmpty(String key);
}
