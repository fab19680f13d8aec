package random;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for default random implementation.
 */
public abstract class RandomBase extends ExceptionStrategy {

    @Override
    public int nextBits(final int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt3() {
        return getRandom().nextInt();
    }

    @Override
    public int nextBounded(final int until) {
        return getRandom().nextInt(until);
    }

    /**
     * Returns the [java.util.Random] instance that this [Random]
     * implementation is backed by.
     */
    @NotNull
    public abstract Random getRandom();

}
