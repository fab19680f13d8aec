/*
 * Animator listener whose end callback only calls the adapter's own onAnimationEnd and adds
 * nothing of its own.
 */
package app.itinerary2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.Nullable;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        super.onAnimationEnd(animation);
    }
}
