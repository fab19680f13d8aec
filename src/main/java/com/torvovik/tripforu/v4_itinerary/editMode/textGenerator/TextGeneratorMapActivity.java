package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import androidx.fragment.app.Fragment;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;

import java.util.List;

/**
 * The spots the text generator found (the "TEXT_GENERATOR_LIST" extra) in TextGeneratorSpotFragment
 * under the map, to add to the itinerary of "ITINERARY_ID" (the caller's action is kept).
 */
public class TextGeneratorMapActivity extends EditModeCommonActivity {

    @Override
    protected Fragment createPanel() {
        return TextGeneratorSpotFragment.newInstance((List<SpotDetail>) getIntent().getSerializableExtra("TEXT_GENERATOR_LIST"));
    }
}
