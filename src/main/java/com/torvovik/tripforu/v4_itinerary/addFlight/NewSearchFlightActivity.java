/*
 * Builds every row once in onCreate from the response object taken from ObjectManager and shows
 * them with a stock one-text layout. The click handler looks up response.itineraries by row
 * position, which works because exactly one row is added per itinerary, in the same order. A tap
 * opens BaseWebViewActivity with the first pricing option's deeplinkUrl.
 */
package com.torvovik.tripforu.v4_itinerary.addFlight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.Api.SkyApiResponse;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.struct.SkyItinerary;
import com.torvovik.tripforu.manager.struct.SkyLeg;
import com.torvovik.tripforu.v4_itinerary.BaseWebViewActivity;

import java.util.ArrayList;

/**
 * The flights found by the flight search (the SkyApiResponse its caller put in ObjectManager): one
 * row each, outbound (and return, when "data" is false: a round trip) with the price; a tapped
 * flight's booking page opens. "adults", "children" and "infants" are the travellers counted.
 */
public class NewSearchFlightActivity extends TripForUBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search_flight);
        // A missing "data" extra reads as false, so the return leg is shown by default.
        boolean oneWay = getIntent().getBooleanExtra("data", false);
        // Missing counts default to 0, in which case the toolbar reads "0 travellers".
        int travellers = getIntent().getIntExtra("adults", 0) + getIntent().getIntExtra("children", 0)
                + getIntent().getIntExtra("infants", 0);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), travellers + " travellers");
        // Takes whatever ObjectManager.getFirstObject holds and casts it, so the caller must store
        // a SkyApiResponse before starting this screen, or the cast throws.
        final SkyApiResponse response = (SkyApiResponse) ObjectManager.getFirstObject();
        ArrayList<String> rows = new ArrayList<>();
        for (SkyItinerary itinerary : response.itineraries) {
            String row = legText(itinerary.outboundLeg);
            if (!oneWay) {
                row += "\n" + legText(itinerary.inboundLeg);
            }
            // Only the first pricing option is used, for both the price and the link; without any
            // options the row has no price line and a tap on it does nothing.
            if (itinerary.pricingOptions != null && !itinerary.pricingOptions.isEmpty()) {
                row += "\n" + itinerary.pricingOptions.get(0).price;
            }
            rows.add(row);
        }
        ListView list = (ListView) findViewById(R.id.flightList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SkyItinerary itinerary = response.itineraries.get(position);
                if (itinerary.pricingOptions != null && !itinerary.pricingOptions.isEmpty()) {
                    Intent intent = new Intent(NewSearchFlightActivity.this, BaseWebViewActivity.class);
                    // The page opens under an empty title.
                    intent.putExtra("TB_TITLE", "");
                    intent.putExtra("TB_URL", itinerary.pricingOptions.get(0).deeplinkUrl);
                    startActivity(intent);
                }
            }
        });
    }

    private static String legText(SkyLeg leg) {
        // A missing leg becomes an empty text, so a round-trip row can end with a blank line.
        if (leg == null) {
            return "";
        }
        // Falls back to the station field when the place object is null, and joins origin and
        // destination with an arrow.
        return (leg.originPlace != null ? leg.originPlace.name : leg.originStation) + " → "
                + (leg.destinationPlace != null ? leg.destinationPlace.name : leg.destinationStation);
    }
}
