// Stand-in for Minecraft's net.minecraft.util.RandomSource: the host's random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** A uniform int in [0, bound). */
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    static RandomSource create() {
        return new JavaRandom(new Random());
    }

    static RandomSource create(long seed) {
        return new JavaRandom(new Random(seed));
    }

    /** A RandomSource backed by java.util.Random. */
    record JavaRandom(Random random) implements RandomSource {
        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }
    }
}
