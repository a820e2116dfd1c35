// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueInput: where an object reads its saved values
// (from a CompoundTag).
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public interface ValueInput {
    int getIntOr(String key, int fallback);

    float getFloatOr(String key, float fallback);

    double getDoubleOr(String key, double fallback);

    boolean getBooleanOr(String key, boolean fallback);

    String getStringOr(String key, String fallback);

    /** The nested input under the key, when there is one. */
    Optional<ValueInput> child(String key);

    /** An input reading the tag. */
    static ValueInput of(CompoundTag tag) {
        return new ValueInput() {
            @Override public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }
            @Override public float getFloatOr(String key, float fallback) { return tag.getFloatOr(key, fallback); }
            @Override public double getDoubleOr(String key, double fallback) { return tag.getDoubleOr(key, fallback); }
            @Override public boolean getBooleanOr(String key, boolean fallback) { return tag.getBooleanOr(key, fallback); }
            @Override public String getStringOr(String key, String fallback) { return tag.getStringOr(key, fallback); }
            @Override public Optional<ValueInput> child(String key) { return tag.getCompound(key).map(ValueInput::of); }
        };
    }
}
