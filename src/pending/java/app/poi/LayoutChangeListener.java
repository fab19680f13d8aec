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

        // Keyboard state is only tracked while observeKeyboard is set.
        if (fragment.getViewModel().observeKeyboard) {
            fragment.getViewModel().keyboardVisible = fragment.checkKeyboardVisible();
        }
    }

}
