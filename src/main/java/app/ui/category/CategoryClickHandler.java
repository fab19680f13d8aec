/*
 * Click listener tied to one grid cell; on every tap it reports that cell's fixed row and column
 * to a CategoryListener.
 */
package app.ui.category;

import Fragment.CategoryFragment.CategoryTwoAdapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickHandler implements View.OnClickListener {
    public final CategoryListener categoryListener;

    /**
     * Row and column are fixed at construction, so each cell needs its own handler.
     */
    public final int row;

    public final int column;

    @Override
    public final void onClick(View it) {
        final CategoryListener listener = this.categoryListener;
        final int r = this.row;
        final int c = this.column;
        final int i = CategoryTwoAdapter.ViewHolder.VIEW_TYPE_DEFAULT;
        // A null listener is only detected here at click time, not when the handler is built.
        Intrinsics.checkNotNullParameter(listener, "$categoryListener");
        listener.onCategoryChosen(r, c);
    }

    /**
     * 建構子。
     * 將View.OnClickListener必要參數設為建構子參數。
     */
    public CategoryClickHandler(CategoryListener categoryListener, int row, int column) {
        this.categoryListener = categoryListener;
        this.row = row;
        this.column = column;
    }
}
