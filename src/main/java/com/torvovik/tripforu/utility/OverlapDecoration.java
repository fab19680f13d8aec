/*
 * Offsets every RecyclerView item from the left by the vertical_overlap dimension.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.torvovik.tripforu.R;

public class OverlapDecoration extends RecyclerView.ItemDecoration {

        private int overlapPx;

        public OverlapDecoration(Context context) {
            Resources res = context.getResources();
            this.overlapPx = (int) res.getDimension(R.dimen.vertical_overlap);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same left inset applies to every item, including the first. A negative dimension
            // would make each item overlap the one before it in a horizontal list.
            outRect.set(overlapPx, 0, 0, 0);
        }
    }
