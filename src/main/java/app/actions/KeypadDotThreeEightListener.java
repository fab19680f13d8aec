/*
 * Handles three amount keypad keys chosen by index: 0 appends a decimal point, 1 appends 3 and any
 * other index appends 8. Each key acts only while amountText is shorter than 7 characters. It then
 * calls vibrateDevice, stores the longer text through setAmountText and hands the selected index,
 * parsedAmount and the parsed new text to the adapter's updateFocus. A press on a full field
 * changes nothing. If the adapter is unset, the press throws after the text has already been
 * stored.
 */
package app.actions;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadDotThreeEightListener implements View.OnClickListener {
    /**
     * Picks the key in onClick: 0 for the point, 1 for 3, anything else for 8.
     */
    public final int index;
    public final ExchangeRateFragment fragment;

    public KeypadDotThreeEightListener(ExchangeRateFragment exchangeRateFragment, int i) {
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
                // Only one decimal point is allowed
                if (owner.getViewModel().amountText.length() < 7 && !owner.getViewModel().amountText.contains(".")) {
                    // The point counts toward the 7-character cap, so "123456" can still take it
                    // but "1234567" cannot; a second point is refused even when there is room.
                    owner.vibrateDevice();
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + ".");
                    String str = owner.getViewModel().amountText;
                    ExchangeRateAdapter exchangeRateAdapter = owner.mExchangeRateAdapter;
                    if (exchangeRateAdapter != null) {
                        // Double.parseDouble accepts a trailing point, so "12." is passed on as
                        // 12.0.
                        exchangeRateAdapter.updateFocus(0, owner.getViewModel().selectedIndex, owner.getViewModel().parsedAmount, Double.parseDouble(owner.getViewModel().amountText));
                        return;
                    } else {
                        // Throws UninitializedPropertyAccessException when mExchangeRateAdapter
                        // was never set; the text change above stays in place.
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
                // Same cap as the point key: a press at 7 characters is ignored without vibration.
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    // For example "1.5" becomes "1.53", and 1.53 is passed to updateFocus.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "3");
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
                    // For example "40" becomes "408", which parses to 408.0.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "8");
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
