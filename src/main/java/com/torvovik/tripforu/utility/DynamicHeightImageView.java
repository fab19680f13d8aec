/*
 * During measuring, the height is set from the width, and setHeightRatio asks for a new layout
 * only when the ratio actually changes.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its measured width times the height ratio set (height /
 * width of the picture it shows); with no ratio (0) it measures as a plain image view.
 */
public class DynamicHeightImageView extends AppCompatImageView {
    private float heightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(float ratio) {
        // Skips requestLayout when a recycled row sets the same ratio again.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height ignores heightMeasureSpec: at ratio 1.5 and width 401 it is 601.5, cut
            // down to 601.
            setMeasuredDimension(width, (int) (width * heightRatio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
