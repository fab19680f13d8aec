/*
 * Defines a random source through three draws that subclasses supply, and builds the half-open
 * range draw nextInt2 on them. The nested DefaultRandom forwards every call to Implementation,
 * which comes from Platform.instance when the class initializes. Its serialization goes through
 * DefaultRandomHolder, so reading it back yields the shared Default.
 */
package random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import platform.Platform;

public abstract class ExceptionStrategy {

    public abstract int nextBits(final int bitCount);

    public abstract int nextInt3();

    public abstract int nextBounded(final int until);

    @NotNull
    public static final DefaultRandom Default;

    @NotNull
    public static final ExceptionStrategy Implementation;

    static {
        // Default can be created before Implementation is set, because DefaultRandom reads
        // Implementation only when one of its methods is called.
        Default = new DefaultRandom();
        Implementation = Platform.instance.defaultRandom();
    }

    /**
     * Returns a value in [from, until), and throws when until does not exceed from.
     */
    public int nextInt2(final int from, final int until) {
        int n;
        if (until <= from)
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");

        int rn = until - from;

        // until - from can overflow. A positive result, or Integer.MIN_VALUE read as 2^31, means
        // the span fits an int count.
        if (rn > 0 || rn == Integer.MIN_VALUE) {
            // A power-of-two span draws exactly enough bits: rn = 8 has 28 leading zeros, so
            // nextBits(3) yields 0-7, and MIN_VALUE gives nextBits(31).
            if (((-rn) & rn) == rn) {
                n = this.nextBits(31 - Integer.numberOfLeadingZeros(rn));
            } else {
                int bits;

                // Rejection sampling: bits is a non-negative 31-bit value, and a draw that falls
                // in the last incomplete block of rn values makes bits - n + rn - 1 overflow
                // negative and is redrawn. This keeps every remainder equally likely.
                do {
                    bits = nextInt3() >>> 1;
                    n = bits % rn;
                }
                while ((bits - n + (rn - 1)) < 0);
            }

            return from + n;
        } else {
            int rand;

            // For a span wider than int can count, whole ints are drawn until one lands inside the
            // range.
            do {
                rand = nextInt3();
            } while (!(from <= rand && rand < until));

            return rand;
        }
    }

    public static final class DefaultRandom extends ExceptionStrategy implements Serializable {

        public DefaultRandom() {
        }

        @Override
        public int nextBits(final int bitCount) {
            return ExceptionStrategy.Implementation.nextBits(bitCount);
        }

        @Override
        public int nextInt3() {
            return ExceptionStrategy.Implementation.nextInt3();
        }

        @Override
        public int nextBounded(final int until) {
            return ExceptionStrategy.Implementation.nextBounded(until);
        }

        @Override
        public int nextInt2(final int from, final int until) {
            return ExceptionStrategy.Implementation.nextInt2(from, until);
        }

        private Object writeReplace() {
            // Replace serialized DefaultRandom object with DefaultRandomHolder.instance
            return DefaultRandomHolder.instance;
        }

        public static final class DefaultRandomHolder implements Serializable {

            @NotNull
            public static final DefaultRandomHolder instance = new DefaultRandomHolder();

            private Object readResolve() {
                return Default;
            }

        }

    }

}
