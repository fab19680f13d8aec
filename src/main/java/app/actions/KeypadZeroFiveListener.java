/*
 * Handles two amount keypad keys: the listener built with index 0 appends 0 and any other index
 * appends 5. Below 7 characters a press calls vibrateDevice, stores the longer amountText and then
 * calls updateFocus on the adapter. It passes the selected index, parsedAmount and the new text as
 * a double. At 7 or more characters the press does nothing.
 */
package app.actions;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadZeroFiveListener implements View.OnClickListener {
    /**
     * 0 selects the 0 key, and any other value the 5 key.
     */
    public final int index;
    public final ExchangeRateFragment fragment;

    public KeypadZeroFiveListener(ExchangeRateFragment exchangeRateFragment, int i) {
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
                // Zeros are not trimmed: "0" becomes "00", which parses to 0.0 and still uses two
                // of the 7 characters.
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "0");
                    String str = owner.getViewModel().amountText;
                    ExchangeRateAdapter exchangeRateAdapter = owner.mExchangeRateAdapter;
                    if (exchangeRateAdapter != null) {
                        exchangeRateAdapter.updateFocus(0, owner.getViewModel().selectedIndex, owner.getViewModel().parsedAmount, Double.parseDouble(owner.getViewModel().amountText));
                        return;
                    } else {
                        // An unset adapter makes this throw UninitializedPropertyAccessException,
                        // after the new text is already stored.
                        Intrinsics.throwUninitializedPropertyAccessException("mExchangeRateAdapter");
                        throw null;
                    }
                }
                return;
            }
            default: {
                ExchangeRateFragment owner = this.fragment;
                int i2 = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    // For example "1.2" becomes "1.25", passed on as 1.25.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "5");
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
