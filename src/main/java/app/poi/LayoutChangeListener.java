package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import android.view.ViewTreeObserver;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SearchPoiMapFragment fragment;

    public LayoutChangeListener(SearchPoiMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onGlobalLayout() {
        SearchPoiMapFragment fragment = this.fragment;

        // The first pass comes before the keyboard opens, so it gives the height the window loses
        // without a keyboard; BottomPanelSlideHandler subtracts it from the panel's margin.
        if (fragment.getViewModelDelegate().getPage_count() == 0) {
            fragment.getViewModelDelegate().setPage_count(fragment.getKeyboardHeight());
        }
    }

}
