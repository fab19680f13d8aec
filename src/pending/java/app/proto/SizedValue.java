/*
 * Contract for any value that can report its size as an int.
 */
package app.proto;

public interface SizedValue {
    int size();
}
