/*
 * An animator listener that acts only when an animation ends, then setting the given card's
 * visibility to 4; the start, cancel and repeat callbacks do nothing.
 */
package camera;

import android.animation.Animator;

import com.google.android.material.card.MaterialCardView;

import org.jetbrains.annotations.Nullable;

public final class HideOnEndListener implements Animator.AnimatorListener {
    public final MaterialCardView cardView;

    public HideOnEndListener(MaterialCardView materialCardView) {
        this.cardView = materialCardView;
    }

    @Override
    public final void onAnimationStart(@Nullable Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@Nullable Animator animator) {
        // TapToFocusListener attaches this, so it runs after the card has faded to alpha 0.
        this.cardView.setVisibility(4);
    }

    @Override
    public final void onAnimationCancel(@Nullable Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@Nullable Animator animator) {
    }
}
