// Stand-in for the host's RandomSource: a java.util.Random behind the host's interface.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float nextFloat();
    int nextInt(int bound);
    double nextDouble();
    boolean nextBoolean();

    /**
     * Seeds from System.nanoTime alone; the host also mixes in a changing uniquifier.
     */
    static RandomSource create() { return create(System.nanoTime()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public float nextFloat() { return random.nextFloat(); }
            public int nextInt(int bound) { return random.nextInt(bound); }
            public double nextDouble() { return random.nextDouble(); }
            public boolean nextBoolean() { return random.nextBoolean(); }
        };
    }
}
