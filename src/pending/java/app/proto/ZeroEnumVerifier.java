/*
 * Shared verifier that accepts only 0 and rejects every other integer.
 */
package app.proto;

public final class ZeroEnumVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ZeroEnumVerifier();

    @Override
    public final boolean isValid(int value) {
        return value == 0;
    }
}
