/*
 * Animator listener that overrides only onAnimationEnd and forwards it unchanged to the adapter's
 * empty implementation.
 */
package app.itinerary2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.Nullable;

public final class PassThroughAnimatorStartListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(@Nullable Animator animator) {
        super.onAnimationEnd(animator);
    }
}
