/*
 * Handles clicks for three exchange rate screen controls selected by index: 0 shows or hides the
 * fragment's bottomPanel, 1 appends the digit 1 to amountText and any other index appends 6. The
 * panel path reads the binding again at each step. It runs TransitionManager.go with a Slide from
 * the bottom edge on a scene built for the panel, and only then sets the panel to VISIBLE or GONE.
 * The digit paths apply a 7-character cap, call vibrateDevice and setAmountText, then call
 * updateFocus on the adapter, which must already be set.
 */
package app.actions;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;

import SelvoVex.databinding.ExchangeRateFragmentBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Scene;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadOneSixListener implements View.OnClickListener {
    /**
     * 0 is the panel toggle, 1 the 1 key, and any other value the 6 key.
     */
    public final int index;
    public final ExchangeRateFragment fragment;

    public KeypadOneSixListener(ExchangeRateFragment exchangeRateFragment, int i) {
        this.index = i;
        this.fragment = exchangeRateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConstraintLayout constraintLayout;
        ConstraintLayout constraintLayout2;
        Integer num;
        ViewGroup viewGroup;
        View view2;
        Integer num2;
        ViewGroup viewGroup2;
        View view3;
        ViewGroup viewGroup3;
        ViewGroup viewGroup4;
        int i = this.index;
        ViewGroup viewGroup5 = null;
        switch (i) {
            case 0: {
                ExchangeRateFragment owner = this.fragment;
                int i2 = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ExchangeRateFragmentBinding exchangeRateFragmentBinding = owner.getBinding();
                // A hidden panel slides in, a shown one slides out
                if (!(exchangeRateFragmentBinding == null || (viewGroup2 = exchangeRateFragmentBinding.bottomPanel) == null || viewGroup2.getVisibility() != 8)) {
                    ExchangeRateFragmentBinding exchangeRateFragmentBinding2 = owner.getBinding();
                    if (exchangeRateFragmentBinding2 != null) {
                        constraintLayout = exchangeRateFragmentBinding2.bottomPanel;
                    } else {
                        constraintLayout = null;
                    }
                    // Kotlin's checkNotNull throws a NullPointerException here if the binding has
                    // become null since the check above, before any transition starts.
                    Intrinsics.checkNotNull(constraintLayout);
                    ExchangeRateFragmentBinding exchangeRateFragmentBinding3 = owner.getBinding();
                    // The second argument to getSceneForLayout is the id of the panel's root view,
                    // looked up through the same null-safe chain and checked non-null before use.
                    if (exchangeRateFragmentBinding3 == null || (viewGroup = exchangeRateFragmentBinding3.bottomPanel) == null || (view3 = viewGroup.getRootView()) == null) {
                        num = null;
                    } else {
                        num = Integer.valueOf(view3.getId());
                    }
                    Intrinsics.checkNotNull(num);
                    int intValue = num.intValue();
                    // Slide(80) uses Gravity.BOTTOM as its edge. The transition is started before
                    // the visibility change below.
                    TransitionManager.go(Scene.getSceneForLayout(constraintLayout, intValue, owner.requireContext()), new Slide(80));
                    ExchangeRateFragmentBinding exchangeRateFragmentBinding4 = owner.getBinding();
                    if (!(exchangeRateFragmentBinding4 == null || (viewGroup3 = exchangeRateFragmentBinding4.bottomPanel) == null)) {
                        // 0 is View.VISIBLE. If the binding has been lost since the earlier reads,
                        // this step is skipped and the method returns.
                        viewGroup3.setVisibility(0);
                        return;
                    }
                    return;
                }
                ExchangeRateFragmentBinding exchangeRateFragmentBinding5 = owner.getBinding();
                if (exchangeRateFragmentBinding5 != null) {
                    constraintLayout2 = exchangeRateFragmentBinding5.bottomPanel;
                } else {
                    constraintLayout2 = null;
                }
                // In the hide path a null binding also ends here, since checkNotNull throws, so
                // hiding needs a live binding just like showing.
                Intrinsics.checkNotNull(constraintLayout2);
                ExchangeRateFragmentBinding exchangeRateFragmentBinding6 = owner.getBinding();
                if (exchangeRateFragmentBinding6 == null || (viewGroup4 = exchangeRateFragmentBinding6.bottomPanel) == null || (view2 = viewGroup4.getRootView()) == null) {
                    num2 = null;
                } else {
                    num2 = Integer.valueOf(view2.getId());
                }
                Intrinsics.checkNotNull(num2);
                int intValue2 = num2.intValue();
                // Uses the same bottom-edge Slide and the same root-view id as the show path.
                TransitionManager.go(Scene.getSceneForLayout(constraintLayout2, intValue2, owner.requireContext()), new Slide(80));
                ExchangeRateFragmentBinding exchangeRateFragmentBinding7 = owner.getBinding();
                if (!(exchangeRateFragmentBinding7 == null || (viewGroup5 = exchangeRateFragmentBinding7.bottomPanel) == null)) {
                    // 8 is View.GONE, so the panel also stops taking layout space, and the next
                    // click takes the show path.
                    viewGroup5.setVisibility(8);
                    return;
                }
                return;
            }
            case 1: {
                ExchangeRateFragment owner = this.fragment;
                int i3 = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Digit keys stop at 7 characters; a press on a full field is ignored, with no
                // vibration and no adapter call.
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    // For example "0" becomes "01", and updateFocus gets 1.0.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "1");
                    String str = owner.getViewModel().amountText;
                    ExchangeRateAdapter exchangeRateAdapter = owner.mExchangeRateAdapter;
                    if (exchangeRateAdapter != null) {
                        exchangeRateAdapter.updateFocus(0, owner.getViewModel().selectedIndex, owner.getViewModel().parsedAmount, Double.parseDouble(owner.getViewModel().amountText));
                        return;
                    } else {
                        // Throws UninitializedPropertyAccessException when mExchangeRateAdapter
                        // was never set, after the new text is already stored.
                        Intrinsics.throwUninitializedPropertyAccessException("mExchangeRateAdapter");
                        throw null;
                    }
                }
                return;
            }
            default: {
                ExchangeRateFragment owner = this.fragment;
                int i4 = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    // For example "2.5" becomes "2.56", passed on as 2.56.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "6");
                    String str2 = owner.getViewModel().amountText;
                    ExchangeRateAdapter exchangeRateAdapter2 = owner.mExchangeRateAdapter;
                    if (exchangeRateAdapter2 != null) {
                        exchangeRateAdapter2.updateFocus(0, owner.getViewModel().selectedIndex, owner.getViewModel().parsedAmount, Double.parseDouble(owner.getViewModel().amountText));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mExchangeRateAdapter");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
