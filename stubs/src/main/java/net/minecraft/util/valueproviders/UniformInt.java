// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformInt: an int drawn evenly from a closed range.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record UniformInt(int minInclusive, int maxInclusive) {
    public static UniformInt of(int minInclusive, int maxInclusive) { return new UniformInt(minInclusive, maxInclusive); }
    public int sample(RandomSource random) { return minInclusive + random.nextInt(maxInclusive - minInclusive + 1); }
}
