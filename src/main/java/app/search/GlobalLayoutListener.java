/*
 * Runs on every layout pass of the view tree it is registered on and dispatches by kind. Kind 0
 * records the search dialog's first measured height once. Other kinds track whether the soft
 * keyboard is open and notify the watcher's listener only on a change. The casts throw if target
 * does not match its kind.
 */
package app.search;

import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment;

import android.view.ViewTreeObserver;

import ui.keyboard.AbstractKeyboardWatcher;

/**
 * Layout listener shared by two owners: kind 0 needs an ArticleSearchDialogFragment, any other kind
 * an AbstractKeyboardWatcher.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public GlobalLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.kind == 0) {
            ArticleSearchDialogFragment fragment = (ArticleSearchDialogFragment) this.target;
            // The first pass comes before the keyboard opens, so it gives the height the window
            // loses without a keyboard; the search bar's margin is measured from it.
            if (fragment.getSearchMode() == ArticleSearchDialogFragment.DEFAULT_FLAG) {
                fragment.setSearchMode(fragment.getKeyboardHeight());
            }
        } else {
            AbstractKeyboardWatcher watcher = (AbstractKeyboardWatcher) this.target;
            // The keyboard is open while the visible frame ends higher than it first did by more
            // than the navigation bar.
            int visibleBottom = watcher.getVisibleBottom();
            // A first bottom of 2000, a current bottom of 1200 and a keyboardHeight of 130 give
            // 800 > 130, so opened.
            boolean opened = ((Integer) watcher.visibleBottomLazy.getValue()) - visibleBottom > watcher.keyboardHeight;
            // Repeated layout passes with the same state send nothing.
            if (opened != watcher.keyboardOpen) {
                watcher.keyboardOpen = opened;
                if (watcher.visibilityListener != null) {
                    watcher.visibilityListener.onVisibilityChanged(opened);
                }
            }
        }
    }
}
