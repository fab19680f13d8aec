/*
 * Gives a RecyclerView a vertical, horizontal, grid or staggered-grid layout manager, and marks it
 * as fixed-size each time.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SetUpLayoutManager {

    public static void setupVertical(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // setHasFixedSize(true) lets RecyclerView skip remeasuring itself when adapter contents
        // change. That holds only while the RecyclerView's own size does not depend on those
        // contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /** A vertical list, the layout the spot detail adapters give their goods lists. */
    public static void setUp(Context context, RecyclerView recyclerView) { setupVertical(context, recyclerView); }

    public static void setupHorizontal(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * spanCount must be at least 1, because GridLayoutManager rejects smaller values; the grid
     * scrolls vertically by default.
     */
    public static void setupGrid(Context context, RecyclerView recyclerView, int spanCount) {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setupStaggeredGrid(RecyclerView recyclerView) {
        // Always three vertical columns; unlike setupGrid, the column count cannot be chosen.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }
}
