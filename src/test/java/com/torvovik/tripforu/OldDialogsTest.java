/*
 * Opens three shared dialog fragments in turn over a freshly started OTAOrderActivity and checks
 * their texts and what their buttons report. The alert passes each button to its own listener, and
 * the single-text box closes itself. The multiple picker hands the chosen names to its confirm
 * listener, or null when its first item, which clears the others, is chosen.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torvovik.tripforu.customized.store.OTAOrderActivity;
import com.torvovik.tripforu.utility.ForUSingleTextDialogFragment;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.ItemMultiplePicker;
import com.torvovik.tripforu.utility.ItemMultiplePickerDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The older version's shared dialogs, each in OTAOrderActivity, the host of OrdersFragment that shows the alert
 * (the text box and the multiple picker have no caller; they open in the same host).
 */
public class OldDialogsTest extends AppHost {

    private static FragmentActivity host() throws Exception {
        // Started anew by each test, so every dialog is shown through its own host's fragment
        // manager.
        return (FragmentActivity) start(new Intent(RuntimeEnvironment.getApplication(), OTAOrderActivity.class));
    }

    @Test
    public void alertHandsEachButtonToItsListener() throws Exception {
        FragmentActivity host = host();
        List<String> taps = new ArrayList<>();
        // As OrdersFragment asks before deleting an order: type 2, no image, its own button labels.
        ForuAlertDialogFragment alert = ForuAlertDialogFragment.newInstanceWithButtons(2, "Delete this order?", "Yes", "No");
        alert.show(host.getSupportFragmentManager(), "ForuAlert");
        alert.setOnConfirmClickListener(() -> taps.add("confirm"));
        // Only the cancel listener dismisses, so after both taps the alert is no longer added.
        alert.setOnCancelClickListener(() -> { taps.add("cancel"); alert.dismiss(); });
        idle();
        View dialog = alert.requireView();
        // The texts come in view order: the message, then No, then Yes. With type 2, no image is
        // shown.
        assertEquals(Arrays.asList("Delete this order?", "No", "Yes"), textsOf(dialog));
        assertFalse(dialog.findViewById(R.id.messageImage).isShown());

        tap(dialog, "Yes");
        tap(dialog, "No");
        // Each tap called only its own listener, in the order of the taps.
        assertEquals(Arrays.asList("confirm", "cancel"), taps);
        assertFalse(alert.isAdded());
    }

    @Test
    public void textBoxShowsItsTextAndCloses() throws Exception {
        FragmentActivity host = host();
        ForUSingleTextDialogFragment box = ForUSingleTextDialogFragment.newInstance("Terms", "Quotes are valid for 7 days.");
        box.show(host.getSupportFragmentManager(), "SingleText");
        idle();
        assertEquals(Arrays.asList("Terms", "Quotes are valid for 7 days.", "Close"), textsOf(box.requireView()));

        tap(box.requireView(), "Close");
        // Close dismisses the box without any listener having been set.
        assertFalse(box.isAdded());
    }

    @Test
    public void pickerReportsTheChosenItemsAndItsFirstItemClearsThem() throws Exception {
        FragmentActivity host = host();
        ArrayList<ItemMultiplePicker> areas = new ArrayList<>();
        for (String area : new String[] {"All areas", "Tokyo", "Osaka", "Kyoto"}) {
            // The second argument marks All areas as the only item checked at the start.
            areas.add(new ItemMultiplePicker(area, area.equals("All areas")));
        }
        List<List<String>> results = new ArrayList<>();
        ItemMultiplePickerDialogFragment picker = ItemMultiplePickerDialogFragment.newInstance("Areas", areas, false);
        // Each OK appends what the picker reports, so results holds one entry per confirm.
        picker.setOnConfirmClickListener(results::add);
        picker.show(host.getSupportFragmentManager(), "MultiplePicker");
        idle();
        View dialog = picker.requireView();

        tap(dialog, "Tokyo");
        tap(dialog, "Kyoto");
        tap(dialog, "OK");
        tap(dialog, "All areas");
        tap(dialog, "OK");

        // The first OK reports the two picked areas in list order.
        assertEquals(Arrays.asList("Tokyo", "Kyoto"), results.get(0));
        // After All areas is picked the report is null, and All areas is checked again while the
        // others are off.
        assertNull(results.get(1));
        assertTrue(checked(dialog, "All areas"));
        assertFalse(checked(dialog, "Tokyo"));
    }

    /** Whether the picker row showing this text has its radio button on. */
    private static boolean checked(View dialog, String text) {
        // The text's parent is the row that holds the radio button.
        View row = (View) withText(dialog, text).getParent();
        return ((android.widget.RadioButton) row.findViewById(R.id.itemRadioButton)).isChecked();
    }
}
