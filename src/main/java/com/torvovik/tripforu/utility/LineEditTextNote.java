/*
 * An EditText that draws a dashed line in the primary colour under every line of text, like ruled
 * notepaper.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.torvovik.tripforu.R;

public class LineEditTextNote extends AppCompatEditText {

    private Rect lineBounds;
    private Paint linePaint;

    public LineEditTextNote(Context context, AttributeSet attrs) {

        super(context, attrs);

        lineBounds = new Rect();

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getResources().getColor(R.color.colorPrimary));
        // Intervals of 5 on and 5 off give equal dashes and gaps, with the pattern starting 5
        // units in.
        linePaint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 5));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int lineCount = getLineCount();
        Rect bounds = lineBounds;
        Paint paint = linePaint;

        for (int i = 0; i < lineCount; i++) {

            // getLineBounds fills the reused Rect and returns the line's baseline, and the line is
            // drawn one pixel below it. Drawing before super.onDraw keeps the text on top of the
            // lines.
            int baseline = getLineBounds(i, bounds);
            canvas.drawLine(bounds.left, baseline + 1, bounds.right, baseline + 1, paint);
        }

        super.onDraw(canvas);
    }

}
