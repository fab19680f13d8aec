/*
 * Enum check that accepts exactly 0, 1, 2 and 3.
 */
package app.proto;

public final class FourValueVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new FourValueVerifier();

    @Override
    public final boolean isValid(int value) {
        if(value == 0 || value == 1 || value == 2) {
            return true;
        }

        // Negative values and values above 3 return false here.
        return value == 3;
    }
}
