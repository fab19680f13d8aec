package app.poiinfo;

/**
 * Callbacks carrying the position whose selection was cleared or changed.
 */
public interface ModeChangeListener {
    void onSelectionCleared(int position);
    void onSelectionChanged(int position);
}
