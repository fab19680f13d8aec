/*
 * A CoordinatorLayout behaviour that lifts its view so a Snackbar sliding in from the bottom does
 * not cover it.
 */
package com.torvovik.tripforu.utility;

import android.os.Build;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    private static final boolean supportsTranslation = Build.VERSION.SDK_INT >= 11;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return supportsTranslation && dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a 120 px Snackbar fully shown at translation 0 gives -120, moving the view up
        // 120 px. While the Snackbar slides in, the value falls from 0 to -120, and min keeps it
        // from going positive.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());

        child.setTranslationY(translationY);

        return true;
    }
}
