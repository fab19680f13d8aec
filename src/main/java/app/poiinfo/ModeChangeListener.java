package app.poiinfo;

/**
 * POI info callbacks: an item row's position, or a header card's action (0 add to trip, 1 web
 * search, 2 share, 3 favourite).
 */
public interface ModeChangeListener {
    void onSelectionCleared(int position);
    void poiInfoHeaderAction(int position);
}
