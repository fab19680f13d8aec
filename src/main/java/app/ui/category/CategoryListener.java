/*
 * Callback that receives the row and column of a chosen category cell.
 */
package app.ui.category;

public interface CategoryListener {
    void onCategoryChosen(final int row, final int col);
}
