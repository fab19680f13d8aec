/*
 * Handles three amount keypad keys by index: 0 appends 9, 1 appends 2 and any other index appends
 * 7. Each press is ignored once amountText reaches 7 characters. Otherwise it calls vibrateDevice,
 * stores the extended text with setAmountText and calls the adapter's updateFocus with the
 * selected index, parsedAmount and the new text parsed as a double. The adapter must be assigned
 * before such a press, or the handler throws after the text has changed.
 */
package app.actions;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadTwoSevenNineListener implements View.OnClickListener {
    /**
     * Chooses the key in onClick: 0 for 9, 1 for 2, and any other value for 7.
     */
    public final int index;
    public final ExchangeRateFragment fragment;

    public KeypadTwoSevenNineListener(ExchangeRateFragment exchangeRateFragment, int i) {
        this.index = i;
        this.fragment = exchangeRateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                ExchangeRateFragment owner = this.fragment;
                int i = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The cap is on characters, not digits: "12.345" has 6, so one more digit fits and
                // gives "12.3459".
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "9");
                    String str = owner.getViewModel().amountText;
                    ExchangeRateAdapter exchangeRateAdapter = owner.mExchangeRateAdapter;
                    if (exchangeRateAdapter != null) {
                        // The selected index and parsedAmount are read from the view model after
                        // setAmountText has run.
                        exchangeRateAdapter.updateFocus(0, owner.getViewModel().selectedIndex, owner.getViewModel().parsedAmount, Double.parseDouble(owner.getViewModel().amountText));
                        return;
                    } else {
                        // Throws UninitializedPropertyAccessException, so the throw null after it
                        // is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mExchangeRateAdapter");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                ExchangeRateFragment owner = this.fragment;
                int i2 = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    // For example "0" becomes "02", passed on as 2.0.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "2");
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
            default: {
                ExchangeRateFragment owner = this.fragment;
                int i3 = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    // For example "99" becomes "997", passed on as 997.0.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "7");
                    String str3 = owner.getViewModel().amountText;
                    ExchangeRateAdapter exchangeRateAdapter3 = owner.mExchangeRateAdapter;
                    if (exchangeRateAdapter3 != null) {
                        exchangeRateAdapter3.updateFocus(0, owner.getViewModel().selectedIndex, owner.getViewModel().parsedAmount, Double.parseDouble(owner.getViewModel().amountText));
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
