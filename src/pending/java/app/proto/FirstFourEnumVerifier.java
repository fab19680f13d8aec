/*
 * Shared verifier that accepts only the values 0 through 3, so negative numbers and anything above
 * 3 fail.
 */
package app.proto;

public final class FirstFourEnumVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new FirstFourEnumVerifier();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
