package app.poi;

/**
 * Load lifecycle events for the map search.
 */
public interface SearchMapStateListener {
        void onLoadStarted();
        void onLoadFinished();
        void onCancelled();
    }
