/*
 * Declares a final class with no members.
 */
package app.detect;

public final class EmptyHolder {}
