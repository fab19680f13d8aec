/*
 * Hosts the spots passed in the "TEXT_GENERATOR_LIST" extra inside the edit-mode screen inherited
 * from EditModeCommonActivity. Both the panel and the Add option get their list by reading that
 * extra again through spots().
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;

import java.util.List;

/**
 * The spots the text generator found (the "TEXT_GENERATOR_LIST" extra) in TextGeneratorSpotFragment
 * under the map, to add to the itinerary of "ITINERARY_ID" (the caller's action is kept): the spots
 * checked in their detail dialogs go to the chosen days through AddMultiSpotDialogFragment (the "Add"
 * option), which closes this screen when they are added.
 */
public class TextGeneratorMapActivity extends EditModeCommonActivity {

    @Override
    protected Fragment createPanel() {
        // EditModeCommonActivity calls this to get the panel it shows.
        return TextGeneratorSpotFragment.newInstance(spots());
    }

    @SuppressWarnings("unchecked")
    private List<SpotDetail> spots() {
        // The cast is unchecked: it assumes the extra was stored as a List of SpotDetail.
        return (List<SpotDetail>) getIntent().getSerializableExtra("TEXT_GENERATOR_LIST");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the item id that onOptionsItemSelected checks for.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Add").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != Menu.FIRST) {
            return super.onOptionsItemSelected(item);
        }
        // Passes the inherited itinerary id as a string, together with the whole spot list.
        AddMultiSpotDialogFragment.newInstance(String.valueOf(getItineraryId()), spots())
                .show(getSupportFragmentManager(), "AddMultiSpot");
        return true;
    }
}
