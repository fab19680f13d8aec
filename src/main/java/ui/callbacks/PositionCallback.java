/*
 * Contract for receiving a single integer position from whoever calls it.
 */
package ui.callbacks;

public interface PositionCallback {
    void onPosition(final int position);
}
