/*
 * Supplies RandomBase with its Random by calling implStorage.get() on every request, so every draw
 * uses whatever instance that returns.
 */
package random;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of [RandomBase] backed by [RandomStorage].
 */
public final class DefaultExceptionStrategy extends RandomBase {

    @NotNull
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    @NotNull
    public Random getRandom() {
        return implStorage.get();
    }

}
