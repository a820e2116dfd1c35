// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueOutput: where an object writes its saved values
// (kept in a CompoundTag).
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public interface ValueOutput {
    void putInt(String key, int value);

    void putFloat(String key, float value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    /** A nested output under the key. */
    ValueOutput child(String key);

    /** An output writing into the tag. */
    static ValueOutput of(CompoundTag tag) {
        return new ValueOutput() {
            @Override public void putInt(String key, int value) { tag.putInt(key, value); }
            @Override public void putFloat(String key, float value) { tag.putFloat(key, value); }
            @Override public void putDouble(String key, double value) { tag.putDouble(key, value); }
            @Override public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }
            @Override public void putString(String key, String value) { tag.putString(key, value); }
            @Override public ValueOutput child(String key) {
                CompoundTag child = new CompoundTag();
                tag.put(key, child);
                return of(child);
            }
        };
    }
}
