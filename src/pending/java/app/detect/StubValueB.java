/*
 * Declares a final value type that overrides equals and hashCode.
 */
package app.detect;

public final class StubValueB {
	@Override
	public final boolean equals(Object obj) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
