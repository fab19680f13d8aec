/*
 * Animator listener that hides a card when its animation ends. The tap-to-focus handler attaches
 * it to the card's fade-out, so the faded card is hidden, not left fully transparent.
 */
package app.dispatch;

import android.animation.Animator;

import com.google.android.material.card.MaterialCardView;

import org.jetbrains.annotations.Nullable;

public final class CardHideListener implements Animator.AnimatorListener {
    public final MaterialCardView card;

    public CardHideListener(MaterialCardView materialCardView) {
        this.card = materialCardView;
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animator) {
        // 4 is View.INVISIBLE, so the card keeps its layout space while hidden.
        this.card.setVisibility(4);
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animator) {
    }

    @Override
    public void onAnimationStart(@Nullable Animator animator) {
    }
}
