/*
 * Resolver that never knows any class: hasTypeInfo always answers false, and lookup always throws.
 */
package app.proto;

public final class NoTypeInfoResolver implements TypeInfoResolver {
    @Override
    public final TypeInfo lookup(Class type) {
        // Callers are expected to check hasTypeInfo first; reaching this method throws
        // IllegalStateException.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean hasTypeInfo(Class type) {
        return false;
    }
}
