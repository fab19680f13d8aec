package app.poi;

/**
 * Search dialogs opened from the map's tool dialog.
 */
public interface SearchMapStateListener {
        void showArticleSearchDialog();
        void showScanBookDialog();
        void showWebSearchDialog();
    }
