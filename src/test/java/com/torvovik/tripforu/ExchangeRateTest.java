/*
 * Tests the exchange-rate tab: its keypad, which row's currency is being typed, the settings
 * dialog that chooses the listed currencies, and a retry of the rate request after a failure.
 * row() and settingRow() scroll their list to the wanted position before reading its view holder,
 * because only laid-out rows have one. codes() reads the fragment's own rate list, so it also sees
 * rows that are off screen. press() idles the looper after each key so the shown values are
 * updated before they are read.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;
import Activity.MainActivity.MainActivity;
import DataBase.ExchangeRateInfosData.ExchangeRateInfosData;
import Fragment.ExchangeRateSettingDialogFragment.Adapter.ExchangeRateSettingAdapter;
import Fragment.ExchangeRateSettingDialogFragment.ExchangeRateSettingDialogFragment;
import SelvoVex.databinding.ExchangeRateItemBinding;

public class ExchangeRateTest extends AppHost {

    @Test
    public void keypadConvertsTheChosenCurrencyAndSettingsChooseTheListedOnes() throws Exception {
        FragmentActivity main = (FragmentActivity) launch();
        ExchangeRateFragment rates = openTab(main);
        // Before any tap the first row, TWD, is the chosen one: 1 TWD, then 10 TWD typed.
        assertEquals("0.03", row(rates, "USD").rateTextView.getText().toString());
        // The amount starts at 1, so one press of 0 makes it 10 TWD.
        press(main, R.id.keyboard_0_button);
        assertEquals("0.304", row(rates, "USD").rateTextView.getText().toString());

        // Tapping the USD row makes USD the typed currency and starts its amount again at 1, so
        // pressing 0 gives 10 USD. The 328.7 TWD implies 32.87 TWD per USD.
        row(rates, "USD").containerLayout.performClick();
        press(main, R.id.keyboard_0_button);

        assertEquals("10.0", row(rates, "USD").rateTextView.getText().toString());
        assertEquals("328.7", row(rates, "TWD").rateTextView.getText().toString());

        // The toolbar's right button opens the settings dialog. After the clicks on SGD and JPY
        // there, SGD is listed and JPY is not.
        rates.getBinding().navigationToolbarMain.toolbar.getMenu().performIdentifierAction(R.id.right_button, 0);
        settle();
        ExchangeRateSettingDialogFragment settings = shown(main, ExchangeRateSettingDialogFragment.class);
        RecyclerView all = settings.requireView().findViewById(R.id.exchange_rate_setting_adapter);
        settingRow(all, "SGD").performClick();
        settle();
        settingRow(all, "JPY").performClick();
        settle();
        // Back dismisses the dialog, and the listed codes are checked only once it is gone.
        main.onBackPressed();
        idle();

        assertFalse(settings.isAdded());
        List<String> shown = codes(rates);
        assertTrue(shown.toString(), shown.contains("SGD"));
        assertFalse(shown.toString(), shown.contains("JPY"));
    }

    @Test
    public void keypadTakesOnePointAndDeletesDownToZero() throws Exception {
        FragmentActivity main = (FragmentActivity) launch();
        ExchangeRateFragment rates = openTab(main);
        row(rates, "USD").containerLayout.performClick();
        // A second press of the point key adds nothing, so appending 05 gives 1.5 USD. At 32.87,
        // TWD then shows 1.5 × 32.87 = 49.305.
        press(main, R.id.keyboard_double_button);
        press(main, R.id.keyboard_double_button);
        press(main, R.id.keyboard_05_button);
        assertEquals("1.5", row(rates, "USD").rateTextView.getText().toString());
        assertEquals("49.305", row(rates, "TWD").rateTextView.getText().toString());

        // Three deletes take 1.5 down to zero. The point key on a zero amount still leaves 0.0.
        press(main, R.id.keyboard_delete_button);
        press(main, R.id.keyboard_delete_button);
        press(main, R.id.keyboard_delete_button);
        assertEquals("0.0", row(rates, "TWD").rateTextView.getText().toString());
        press(main, R.id.keyboard_double_button);
        assertEquals("0.0", row(rates, "USD").rateTextView.getText().toString());
    }

    @Test
    public void failedRateCallIsRetriedOnTheNextResume() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher activity starts MainActivity by itself. That intent is caught and started
        // by hand so the base URL can be changed first.
        Intent toMain = await(() -> shadowOf(app).getNextStartedActivity());
        // Only MainActivity's setup sees the unreachable URL, so its first rate request fails. The
        // finally block restores the working URL even if setup throws, and it does so before the
        // pause and resume.
        System.setProperty("selvovex.base.url", server.baseUrl() + "unreachable/");
        ActivityController<MainActivity> controller;
        try {
            controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
            settle();
        } finally {
            System.setProperty("selvovex.base.url", server.baseUrl());
        }
        ExchangeRateFragment rates = openTab(controller.get());
        assertTrue(codes(rates).isEmpty());

        // Pausing and resuming sends the request again, now to the working URL, and the rates
        // arrive.
        controller.pause().resume();
        settle();
        assertTrue(codes(rates).contains("TWD"));
    }

    private static ExchangeRateFragment openTab(Activity main) throws InterruptedException {
        return (ExchangeRateFragment) tab(main, R.id.navigation_bar_exchangeRate);
    }

    private static void press(FragmentActivity main, int key) {
        main.findViewById(key).performClick();
        idle();
    }

    private static List<String> codes(ExchangeRateFragment rates) {
        List<String> codes = new ArrayList<>();
        for (ExchangeRateInfosData rate : rates.getExchangeRates()) {
            codes.add(rate.currencyCode);
        }
        return codes;
    }

    /** The shown row of the main list for a currency. */
    private static ExchangeRateItemBinding row(ExchangeRateFragment rates, String code) {
        RecyclerView list = rates.getBinding().exchangeRateRecyclerView;
        // A code that is not listed gives position -1. That has no view holder, so .binding throws
        // a NullPointerException.
        int position = codes(rates).indexOf(code);
        list.scrollToPosition(position);
        idle();
        return ((ExchangeRateAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The clickable row of the settings list whose text starts with the currency's flag and code. */
    private static View settingRow(RecyclerView list, String code) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            // Settings rows reuse ExchangeRateItemBinding. A row matches when its flag text ends
            // in a space and the code, so SGD does not match a text ending in XSGD.
            ExchangeRateItemBinding binding = ((ExchangeRateSettingAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
            if (binding.emojiTextView.getText().toString().endsWith(" " + code)) {
                return binding.containerLayout;
            }
        }
        // Reached only after every row was scrolled to and checked without a match.
        throw new AssertionError("no row for " + code);
    }
}
