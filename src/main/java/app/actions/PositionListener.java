/*
 * Callback that receives a selected position as an int.
 */
package app.actions;

public interface PositionListener {
    void onPositionSelected(int position);
}
