package com.torvovik.tripforu.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.realm.model.ItineraryDetail;

/**
 * The way from one stop to the next: the stop of the "ITINERARY_ID" (a long), "WHICH_DAY" and
 * "ORDER_IN_DAY" extras, its route and note, and the custom route note (NewTrafficRouteCustomDialog).
 */
public class NewTrafficRouteActivity extends TripForUBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_traffic_route);
        final long itineraryId = getIntent().getLongExtra("ITINERARY_ID", 0);
        final int day = getIntent().getIntExtra("WHICH_DAY", 0);
        final int order = getIntent().getIntExtra("ORDER_IN_DAY", 0);
        ItineraryDetail detail = new ItineraryDetailController().getItineraryDetail(String.valueOf(itineraryId), day, order);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), detail != null ? detail.getName() : "");
        if (detail != null) {
            ((TextView) findViewById(R.id.routeText)).setText(detail.getRouteSummaryValue() + "\n" + detail.getNotes());
        }
        ((Button) findViewById(R.id.customRouteButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NewTrafficRouteCustomDialog(NewTrafficRouteActivity.this, itineraryId, day, order).show();
            }
        });
    }
}
