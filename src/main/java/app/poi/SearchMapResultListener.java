/*
 * Callback contract for map search results. It reports a category change with its position,
 * changes to the visible range and to the page, focusing an item by position, and selecting an
 * item with two ids, two names and two coordinates.
 */
package app.poi;

import org.jetbrains.annotations.NotNull;

public interface SearchMapResultListener {
    void onCategoryChanged(int categoryEnum, int categoryId, int position);

    void onRangeChanged(int top, int total, int count);

    void onPageChanged(int currentPage, int totalPages);

    void onPoiFocused(int position);

    void onPoiSelected(
            int itemDetailId,
            int itemSubScribe,
            @NotNull String itemName,
            @NotNull String itemNameEng,
            int startX,
            int endY);
}
