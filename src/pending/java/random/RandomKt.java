/*
 * Draws from an inclusive IntInterval by mapping it onto the half-open nextInt2.
 */
package random;

import interval.IntInterval;

import org.jetbrains.annotations.NotNull;

public final class RandomKt {

    public static final int nextInt(@NotNull final ExceptionStrategy random, @NotNull final IntInterval range) {
        if (range.isEmpty())
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);

        int umm;

        if (range.last < Integer.MAX_VALUE) {
            umm = random.nextInt2(range.first, range.last + 1);
        } else if (range.first > Integer.MIN_VALUE) {
            // For [5, MAX_VALUE] this draws from [4, MAX_VALUE) and adds 1, giving 5 to MAX_VALUE.
            umm = random.nextInt2(range.first - 1, range.last) + 1;
        } else {
            // Only the full int range reaches here.
            umm = random.nextInt3();
        }
        return umm;
    }

}
