/*
 * Overrides equals and hashCode with bodies that always throw, so neither returns a value.
 */
package app.detect;

public final class ValueHolder {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
