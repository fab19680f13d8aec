/*
 * Shows one itinerary as a flat list of day rows, each followed by its stops when the day is
 * expanded, with a map that can draw a day's route. ScheduleManager is the shared source of truth
 * for the days: onCreate sets the itinerary there, and loadItinerary and the route methods read it
 * back. The expanded state of each day is kept by index in dayExpanded, so every rebuild keeps it.
 * The adapter calls the public methods to move days and to select or deselect them.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailChild1Item;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailDayItem;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

import java.util.ArrayList;

/**
 * All days and stops of the itinerary of the "ITINERARY_ID" extra (a long), in
 * NewViewAllItineraryAdapter's list under a map that shows the selected day's stops and route.
 */
public class NewViewAllItineraryActivity extends TripForUBaseActivity {

    private final ArrayList<Item> items = new ArrayList<>();
    /**
     * One flag per day index that survives every rebuild of items.
     */
    private final ArrayList<Boolean> dayExpanded = new ArrayList<>();
    private NewViewAllItineraryAdapter adapter;
    private GoogleMap map;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_view_all_itinerary);
        // If the extra is missing, the id is 0 and the lookup uses "0".
        MySchedule schedule = LocalDataController.getSchedule(String.valueOf(getIntent().getLongExtra("ITINERARY_ID", 0)));
        if (schedule != null) {
            // If no itinerary is found, ScheduleManager keeps whatever itinerary it held before,
            // and the title stays empty.
            ScheduleManager.setSchedule(schedule);
        }
        setupToolbar((Toolbar) findViewById(R.id.toolbar), schedule != null ? schedule.title : "");
        // Fills items before the adapter is created, so the first layout already shows the days.
        loadItinerary(dayExpanded);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewViewAllItineraryAdapter(this, items);
        list.setAdapter(adapter);
        mapView = (MapView) findViewById(R.id.mapView);
        // A MapView needs the activity's lifecycle calls passed on to it, here and in onResume,
        // onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // map stays null until this runs. Until then, the route methods draw nothing.
                map = googleMap;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused and destroyed before the activity's own calls.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /** Rebuilds the list from ScheduleManager: each day, then its stops when the day is expanded. */
    public void loadItinerary(ArrayList<Boolean> expanded) {
        items.clear();
        ArrayList<ArrayList<ScheduleDetail>> days = ScheduleManager.getDayDetails();
        for (int d = 0; days != null && d < days.size(); d++) {
            // A day seen for the first time starts expanded. The flags follow the day's index, not
            // the day itself.
            if (expanded.size() <= d) {
                expanded.add(true);
            }
            DetailDayItem day = new DetailDayItem();
            day.dayNumber = d + 1;
            day.dayTitle = ScheduleManager.getDateLabel(d);
            day.expanded = expanded.get(d);
            items.add(day);
            for (ScheduleDetail detail : days.get(d)) {
                DetailChild1Item child = new DetailChild1Item(detail);
                // Every stop is attached to its day even when the day is collapsed. Only an
                // expanded day also places its stops in the visible list.
                day.addChild(child);
                if (day.expanded) {
                    items.add(child);
                }
            }
        }
    }

    public void moveDayItem(int fromDay, int toDay) {
        // Moves the day in ScheduleManager, then rebuilds the whole list and redraws it.
        ScheduleManager.moveDay(fromDay, toDay);
        loadItinerary(dayExpanded);
        adapter.notifyDataSetChanged();
    }

    public void selectDay(int day) {
        showDayRoute(day, -1);
    }

    public void deselectDay(int day) {
        if (map != null) {
            // Clears every marker and line, whichever day is passed.
            map.clear();
        }
    }

    /** The day's stops and the way between them; the stop at index (if any) is named. */
    public void showDayRoute(int day, int index) {
        // If the map is not ready yet, nothing is drawn and nothing is retried later.
        if (map == null) {
            return;
        }
        map.clear();
        PolylineOptions line = new PolylineOptions();
        ArrayList<ScheduleDetail> stops = ScheduleManager.getDayList(day);
        for (int i = 0; stops != null && i < stops.size(); i++) {
            SpotDetail spot = stops.get(i).spot;
            if (spot == null) {
                // A stop without a spot is skipped. It still uses up its index, so the icons and
                // the title index of the later stops stay the same.
                continue;
            }
            LatLng position = new LatLng(spot.latitude, spot.longitude);
            // An index of -1, as selectDay passes, matches no stop, so no marker gets a title.
            map.addMarker(new MarkerOptions().position(position).title(i == index ? spot.name : null)
                    .icon(ScheduleManager.getMarkerIcon(day, i)));
            line.add(position);
        }
        map.addPolyline(line);
    }
}
