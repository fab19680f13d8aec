/*
 * Shows and hides a view by animating its scale on both axes over 300 ms, from its current X scale
 * to 1 or to 0. The state field switches to 1 or 0 as soon as an animation starts, so getState
 * reports the target of the latest call, not what is on screen. Offset and mode are ignored.
 */
package com.landedex.byeburgernavigationview;

import android.animation.ValueAnimator;
import android.view.View;

public class ScaleAnimateHelper implements AnimateHelper {

    public View view;
    public int state = 1; //0 hidden, 1 shown

    private ScaleAnimateHelper(View view) {
        this.view = view;
    }

    /**
     * Each call makes a separate helper with its own state, starting as shown.
     */
    public static ScaleAnimateHelper of(View view) {
        ScaleAnimateHelper animator = new ScaleAnimateHelper(view);
        return animator;
    }

    @Override
    public void show() {
        // Starts from the view's current X scale, not from 0, and Y takes the same animated value,
        // so both axes end at 1.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getScaleX(),1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tmp = (Float) animation.getAnimatedValue();
                view.setScaleX(tmp);
                view.setScaleY(tmp);
            }
        });
        animator.setDuration(300);
        animator.start();
        state = 1;
    }

    @Override
    public void hide() {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getScaleX(),0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tmp = (Float) animation.getAnimatedValue();
                view.setScaleX(tmp);
                view.setScaleY(tmp);
            }
        });
        animator.setDuration(300);
        animator.start();
        state = 0;
    }

    @Override
    public void setOffset(float offset) {
        //not supported
    }

    @Override
    public void setMode(int mode) {
        //not supported
    }

    @Override
    public int getState() {
        return state;
    }
}
