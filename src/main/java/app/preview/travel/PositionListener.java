/*
 * Receives notice that an int position was changed or deleted.
 */
package app.preview.travel;

public interface PositionListener {
    void onPositionChanged(int position);

    void onPositionDeleted(int position);
}
