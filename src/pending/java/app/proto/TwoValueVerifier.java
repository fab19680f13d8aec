/*
 * Enum check that accepts only 0 and 1.
 */
package app.proto;

public final class TwoValueVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new TwoValueVerifier();

    @Override
    public final boolean isValid(int value) {
        if(value == 0) {
            return true;
        }

        // Every other value, negative or above 1, returns false.
        return value == 1;
    }
}
