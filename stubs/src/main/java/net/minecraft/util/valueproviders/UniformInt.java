// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformInt: an int drawn evenly from a closed range.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public final class UniformInt {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformInt of(int minInclusive, int maxInclusive) {
        if (maxInclusive < minInclusive) {
            throw new IllegalArgumentException("max " + maxInclusive + " below min " + minInclusive);
        }
        return new UniformInt(minInclusive, maxInclusive);
    }

    public int sample(RandomSource random) {
        return minInclusive + random.nextInt(maxInclusive - minInclusive + 1);
    }

    public int getMinValue() {
        return minInclusive;
    }

    public int getMaxValue() {
        return maxInclusive;
    }

    @Override
    public String toString() {
        return "[" + minInclusive + "-" + maxInclusive + "]";
    }
}
