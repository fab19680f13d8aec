/*
 * Matcher subclass whose only own member is its fixed toString text.
 */
package app.proto;

import app.text.BaseCharMatcher;

public class NoneCharMatcher extends BaseCharMatcher {
    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
