// Stand-in for Minecraft's net.minecraft.util.RandomSource: the host's random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    /** Seeds follow one fixed sequence, so that a run of the stand-in is repeatable. */
    static RandomSource create() { return create(Seeds.NEXT.incrementAndGet() * 0x9E3779B97F4A7C15L); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public boolean nextBoolean() { return random.nextBoolean(); }
        };
    }

    final class Seeds {
        static final java.util.concurrent.atomic.AtomicLong NEXT = new java.util.concurrent.atomic.AtomicLong();
    }
}
