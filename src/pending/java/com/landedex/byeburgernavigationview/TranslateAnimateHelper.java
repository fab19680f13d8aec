/*
 * Shows and hides a view by animating its Y position over 300 ms along a path chosen by mode. In
 * MODE_TOP, hiding moves the view to minus its height and showing moves it to Y 0. In MODE_BOTTOM,
 * hiding moves it below its starting Y by its height plus its vertical margins, and showing
 * returns it to that starting Y. The starting Y and the margins are read once in the constructor,
 * and state switches as each animation starts.
 */
package com.landedex.byeburgernavigationview;

import android.animation.ValueAnimator;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;

public class TranslateAnimateHelper implements AnimateHelper {

    public View view;
    public int  state = 1; //0 hidden, 1 shown
    public float  offset = 0;
    /**
     * mode is compared with == against the two constants, so any other value makes show and hide
     * do nothing.
     */
    public int mode = MODE_TOP;

    // MODE_TOP hides the view above the top edge, MODE_BOTTOM below its original position
    public static int MODE_TOP = 233;
    public static int MODE_BOTTOM = 2333;
    
    private float originalY = 0;
    private float bottomSpace;

    private TranslateAnimateHelper(View view) {
        this.view = view;
        // Captured once, so later layout changes are not seen; a view not yet laid out may report
        // 0 here, and restore would then return to 0.
        originalY = this.view.getY();
        // The view's layout params must be CoordinatorLayout params or the cast throws; for
        // example, a top margin of 8 and a bottom margin of 16 give 24.
        bottomSpace = ((CoordinatorLayout.LayoutParams)this.view.getLayoutParams()).topMargin + ((CoordinatorLayout.LayoutParams)this.view.getLayoutParams()).bottomMargin;
    }

    public static TranslateAnimateHelper of(View view) {
        TranslateAnimateHelper animator = new TranslateAnimateHelper(view);
        return animator;
    }

    @Override
    public void show() {
        if (mode == MODE_TOP) {
            slideIn();
        } else if (mode == MODE_BOTTOM) {
            restore();
        }
    }

    private void slideOutUp() {
        // For a view 120 tall this ends at Y -120, so the view's bottom edge sits at the parent's
        // top.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(),-view.getHeight());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tmp = (float)animation.getAnimatedValue();
                view.setY(tmp);
            }
        });
        animator.start();
        state =0;
    }

    private void slideIn() {
        // Targets Y 0, not originalY, so in MODE_TOP a view that started lower comes back at the
        // very top.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(),0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tmp = (float)animation.getAnimatedValue();
                view.setY(tmp);
            }
        });
        animator.start();
        state = 1;
    }

    @Override
    public void hide() {
        if (mode == MODE_TOP) {
            slideOutUp();
        } else if (mode == MODE_BOTTOM) {
            slideOutDown();
        }
    }

    private void restore() {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(),originalY);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tmp = (float)animation.getAnimatedValue();
                view.setY(tmp);
            }
        });
        animator.start();
        state =1;
    }
    
    private void slideOutDown() {
        // With originalY 500, height 120 and bottomSpace 24, the view ends at Y 644.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getY(),originalY+view.getHeight()+bottomSpace);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tmp = (float)animation.getAnimatedValue();
                view.setY(tmp);
            }
        });
        animator.start();
        state = 0;
    }

    @Override
    public void setOffset(float offset) {
        this.offset = offset;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }
}
