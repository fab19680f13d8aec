/*
 * Handles clicks on two amount keypad keys on the exchange rate screen. The listener built with
 * index 0 deletes the last character of the view model's amountText, and any other index appends
 * the digit 4. Either path stores the new text through setAmountText and calls vibrateDevice. It
 * then passes the selected index, parsedAmount and the new text parsed as a double to the
 * adapter's updateFocus. The fragment's adapter must be set before such a click, or the handler
 * throws.
 */
package app.actions;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateViewModel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeypadDeleteListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 for delete, any other value for the 4 key.
     */
    public final int index;
    public final ExchangeRateFragment fragment;

    public KeypadDeleteListener(ExchangeRateFragment exchangeRateFragment, int i) {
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
                // Text of one character or less is reset to "0" instead of shortened, so the field
                // is never left empty; e.g. "7" becomes "0".
                if (owner.getViewModel().amountText.length() > 1) {
                    // Drop the last entered character
                    ExchangeRateViewModel viewModel = owner.getViewModel();
                    String str = owner.getViewModel().amountText;
                    Intrinsics.checkNotNullParameter(str, "<this>");
                    // Keeps all but the last character. This branch needs at least two characters,
                    // so the clamps below never change the count: "123" keeps 2 characters and
                    // becomes "12".
                    int length = str.length() - 1;
                    if (length < 0) {
                        length = 0;
                    }
                    if (!(length >= 0)) {
                        throw new IllegalArgumentException("Requested character count " + length + " is less than zero.");
                    }
                    int length2 = str.length();
                    if (length > length2) {
                        length = length2;
                    }
                    String substring = str.substring(0, length);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    viewModel.setAmountText(substring);
                } else {
                    owner.getViewModel().setAmountText("0");
                }
                // The device vibrates on every delete, even when the text was already "0".
                owner.vibrateDevice();
                String str2 = owner.getViewModel().amountText;
                ExchangeRateAdapter exchangeRateAdapter = owner.mExchangeRateAdapter;
                if (exchangeRateAdapter != null) {
                    // The third argument is whatever parsedAmount the view model holds after
                    // setAmountText has run; the fourth parses the new text, so "12" gives 12.0.
                    exchangeRateAdapter.updateFocus(0, owner.getViewModel().selectedIndex, owner.getViewModel().parsedAmount, Double.parseDouble(owner.getViewModel().amountText));
                    return;
                } else {
                    // Reached when mExchangeRateAdapter was never assigned; this call throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mExchangeRateAdapter");
                    throw null;
                }
            }
            default: {
                ExchangeRateFragment owner = this.fragment;
                int i2 = ExchangeRateFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The 7-character cap counts a decimal point too. At "123456" one more digit fits;
                // at "1234567" the press does nothing, not even a vibration.
                if (owner.getViewModel().amountText.length() < 7) {
                    owner.vibrateDevice();
                    // Appending to "0" gives "04", which parses to 4.0.
                    owner.getViewModel().setAmountText(owner.getViewModel().amountText + "4");
                    String str3 = owner.getViewModel().amountText;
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
