/*
 * Animator listener whose end callback only defers to AnimatorListenerAdapter's empty handler, so
 * it reacts to no event.
 */
package app.itinerary2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.Nullable;

public final class PassThroughAnimatorEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(@Nullable Animator animator) {
        super.onAnimationEnd(animator);
    }
}
