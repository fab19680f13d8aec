/*
 * Contract for checking whether an integer is an accepted enum value.
 */
package app.proto;

public interface EnumVerifier {
    boolean isValid(int value);
}
