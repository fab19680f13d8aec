/*
 * Serves random numbers from the calling thread's ThreadLocalRandom, fetched anew on each call
 * rather than stored, so each thread uses its own generator.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

import internal.Intrinsics;

import platform.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    @NotNull
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.k(current, "current()");
        return current;
    }

    @Override
    public int nextInt(int from, int until) {
        // from is inclusive and until is exclusive; from >= until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
