/*
 * Searches spots in a box around the given coordinates and shows a progress dialog while waiting.
 * When the answer comes, the list is stored on the intent under "TEXT_GENERATOR_LIST", a
 * TextGeneratorSpotFragment showing it replaces the placeholder panel, and each spot is pinned on
 * the map. An error dismisses the progress dialog and shows a toast.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.articleFindSpot;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.editMode.QuerySpotData;
import com.torvovik.tripforu.v4_itinerary.editMode.textGenerator.TextGeneratorMapActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.textGenerator.TextGeneratorSpotFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Spots found for the caller's "KEYWORD" around "LATITUDE"/"LONGITUDE" (the spot search by keyword; with an area
 * chosen, "IS_USE_KEYWORD_SEARCH" false, KEYWORD holds the area's names and the spots around it are searched), in
 * TextGeneratorSpotFragment under the map; the checked ones go to the itinerary of "ITINERARY_ID" as the text
 * generator's do (its "Add" option).
 */
public class ArticleFindSpotActivity extends TextGeneratorMapActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty coordinate becomes 0.
        double latitude = parse(getIntent().getStringExtra("LATITUDE"));
        double longitude = parse(getIntent().getStringExtra("LONGITUDE"));
        showProgressDialog("");
        // The box reaches 0.5 degrees each way; latitude 25.0 searches from 24.5 to 25.5. The
        // keyword is sent only when IS_USE_KEYWORD_SEARCH is true and is empty otherwise.
        new QuerySpotData().querySpotByKeyword(latitude - 0.5, longitude - 0.5, latitude + 0.5, longitude + 0.5,
                getIntent().getBooleanExtra("IS_USE_KEYWORD_SEARCH", false) ? getIntent().getStringExtra("KEYWORD") : "", new QuerySpotData.OnQuerySpotListener() {
                    @Override
                    public void onSpots(List<SpotDetail> spotDetails) {
                        dismissProgressDialog();
                        // A null answer becomes an empty list, so the panel is empty and no pins
                        // are added.
                        List<SpotDetail> spots = spotDetails != null ? spotDetails : new ArrayList<SpotDetail>();
                        getIntent().putExtra("TEXT_GENERATOR_LIST", (Serializable) spots);
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, TextGeneratorSpotFragment.newInstance(spots)).commitAllowingStateLoss();
                        for (SpotDetail spot : spots) {
                            // If the map is not ready yet, the spots are listed without pins.
                            if (map != null) {
                                map.addMarker(new MarkerOptions().position(new LatLng(spot.latitude, spot.longitude)).title(spot.name));
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    /** The panel fills once the search answers. */
    @Override
    protected Fragment createPanel() {
        return new Fragment();
    }

    private static double parse(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
