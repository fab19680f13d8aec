package com.torvovik.tripforu.v4_itinerary.editMode;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.RouteTrafficTypeDialogFragment;
import com.torvovik.tripforu.schedule.portraitEdit.NVPortraitEditListViewFragment;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;

import java.util.ArrayList;

/**
 * The older version's day and stop editor: the itinerary of the "ITINERARY_ID" extra (a long, or
 * the id as a String) on a map above a panel, here its day list (NVPortraitEditListViewFragment).
 * The list's edits are saved through ScheduleManager and redrawn on the map. The spot finders
 * (TalentSuggestActivity, TextGeneratorMapActivity, ArticleFindSpotActivity) are this screen with
 * their own panel, as the spot dialogs take them for one.
 */
public class EditModeCommonActivity extends TripForUBaseActivity {

    private long itineraryId;
    private MapView mapView;
    protected GoogleMap map;
    private View panel;
    private int selectedDay = -1;
    private DayDataProvider dataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mode_common);
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("ITINERARY_ID") : null;
        itineraryId = id != null && !String.valueOf(id).isEmpty() ? Long.parseLong(String.valueOf(id)) : 0;
        MySchedule schedule = LocalDataController.getSchedule(String.valueOf(itineraryId));
        if (schedule != null) {
            ScheduleManager.setSchedule(schedule);
        }
        setupToolbar((Toolbar) findViewById(R.id.toolbar), schedule != null ? schedule.title : "");
        dataProvider = new DayDataProvider(ScheduleManager.getDayDetails());
        panel = findViewById(R.id.container);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                redrawMap();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, createPanel()).commit();
        }
    }

    /** What the panel under the map shows. */
    protected Fragment createPanel() {
        return new NVPortraitEditListViewFragment();
    }

    public long getItineraryId() {
        return itineraryId;
    }

    public AbstractExpandableDataProvider getDataProvider() {
        return dataProvider;
    }

    public void showStatus(String message) {
        showProgressDialog(message);
    }

    public void dismissLoading() {
        dismissProgressDialog();
    }

    public void showToastMessage(String message) {
        showToast(message);
    }

    /** The list's touches stay with the list (a drag is not taken over by the panel). */
    public void disallowPanelIntercept() {
        panel.getParent().requestDisallowInterceptTouchEvent(true);
    }

    public void showAddSpotDialog(SpotDetail spotDetail, boolean isFromUser) {
        AddSpotDialogFragment.newInstance(String.valueOf(itineraryId), spotDetail, 0, isFromUser)
                .show(getSupportFragmentManager(), "AddSpot");
    }

    public void showDeleteSpotDialog(final int day, final int index) {
        final ForuAlertDialogFragment dialog = ForuAlertDialogFragment.newInstance(2, "Delete this stop?", 0);
        dialog.show(getSupportFragmentManager(), "ForuAlert");
        dialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                ScheduleManager.deleteDetail(day, index);
                redrawMap();
            }
        });
    }

    /** ScheduleManager has added the day: the provider gets it too. */
    public void addDay() {
        dataProvider.addGroupItem(dataProvider.getGroupCount());
        redrawMap();
    }

    public void planRoute(int day, int index) {
        ScheduleManager.requestRoute(ScheduleManager.getDetail(day, index));
    }

    public void planGroupRoute(int day) {
        for (ScheduleDetail detail : ScheduleManager.getDayList(day)) {
            ScheduleManager.requestRoute(detail);
        }
    }

    /** The route type dialog for the way after that stop; a new type asks for the route again. */
    public void changeRouteTraffic(final int day, final int index, int transportMode) {
        RouteTrafficTypeDialogFragment dialog = RouteTrafficTypeDialogFragment.newInstance(transportMode, 0, 0, 0);
        dialog.setOnConfirmClickListener(new RouteTrafficTypeDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirm(int travelType, int carChoice, int transitChoice, int customMinutes) {
                planRoute(day, index);
            }
        });
        dialog.show(getSupportFragmentManager(), "RouteTrafficType");
    }

    public void expandPanel(ScheduleDetail detail) {
        EditItineraryDetailDialogFragment.newInstance(detail.spot, detail)
                .show(getSupportFragmentManager(), "EditItineraryDetail");
    }

    public void onItemRemoved(int day) {
        ScheduleManager.deleteDay(day);
        redrawMap();
    }

    public void onItemMoved(int fromDay, int toDay) {
        ScheduleManager.moveDay(fromDay, toDay);
        redrawMap();
    }

    public void onItemRangeChanged(int previousDay, int previousIndex, int day, int index) {
        ScheduleManager.updateDetailPosition(ScheduleManager.getDetail(previousDay, previousIndex),
                previousDay, previousIndex, day, index);
        redrawMap();
    }

    public void onItemDragged(int fromPosition, int toPosition) {
        redrawMap();
    }

    public void dismissItem(int position) {
        redrawMap();
    }

    public void selectRoute(int day) {
        selectedDay = day;
        redrawMap();
    }

    public void deselectRoute(int day) {
        selectedDay = -1;
        redrawMap();
    }

    public void setSpotCount(int count) {
        getSupportActionBar().setSubtitle(String.valueOf(count));
    }

    public void selectSpot(int day, int index) {
        ScheduleDetail detail = ScheduleManager.getDetail(day, index);
        if (map != null && detail != null && detail.spot != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(detail.spot.latitude, detail.spot.longitude), 15));
        }
    }

    /** Each day's stops as markers, and the selected day's (or every day's) way as a line. */
    public void redrawMap() {
        if (map == null) {
            return;
        }
        map.clear();
        ArrayList<ArrayList<ScheduleDetail>> days = ScheduleManager.getDayDetails();
        for (int d = 0; days != null && d < days.size(); d++) {
            PolylineOptions line = new PolylineOptions();
            for (int i = 0; i < days.get(d).size(); i++) {
                SpotDetail spot = days.get(d).get(i).spot;
                if (spot == null) {
                    continue;
                }
                LatLng position = new LatLng(spot.latitude, spot.longitude);
                map.addMarker(new MarkerOptions().position(position).title(spot.name)
                        .icon(ScheduleManager.getMarkerIcon(d, i)));
                line.add(position);
            }
            if (selectedDay < 0 || selectedDay == d) {
                map.addPolyline(line);
            }
        }
    }

    /** The days and stops of the itinerary, in the order the list shows them. */
    public static class DayDataProvider extends AbstractExpandableDataProvider {

        private final ArrayList<Day> days = new ArrayList<>();
        private long nextId;

        public DayDataProvider(ArrayList<ArrayList<ScheduleDetail>> details) {
            for (int d = 0; details != null && d < details.size(); d++) {
                Day day = new Day(nextId++);
                for (ScheduleDetail detail : details.get(d)) {
                    day.stops.add(new Stop(nextId++, detail));
                }
                days.add(day);
            }
        }

        public static class Day extends GroupData {
            final long id;
            final ArrayList<Stop> stops = new ArrayList<>();
            boolean pinned;
            Day(long id) { this.id = id; }
            @Override public long getGroupId() { return id; }
            @Override public boolean isSectionHeader() { return false; }
            @Override public boolean isHeader() { return false; }
            @Override public boolean isFooter() { return false; }
            @Override public void setHighlighted(boolean highlighted) { }
            @Override public boolean isPinned() { return pinned; }
            @Override public void setPinned(boolean pinned) { this.pinned = pinned; }
        }

        public static class Stop extends ChildData {
            final long id;
            public final ScheduleDetail detail;
            boolean pinned;
            Stop(long id, ScheduleDetail detail) { this.id = id; this.detail = detail; }
            @Override public long getChildId() { return id; }
            @Override public boolean isPinned() { return pinned; }
            @Override public void setPinned(boolean pinned) { this.pinned = pinned; }
        }

        @Override public int getGroupCount() { return days.size(); }
        @Override public int getChildCount(int groupPosition) { return days.get(groupPosition).stops.size(); }
        @Override public GroupData getGroupItem(int groupPosition) { return days.get(groupPosition); }
        @Override public ChildData getChildItem(int groupPosition, int childPosition) { return days.get(groupPosition).stops.get(childPosition); }
        @Override public void addGroupItem(int groupPosition) { days.add(groupPosition, new Day(nextId++)); }
        @Override public void moveGroupItem(int from, int to) { days.add(to, days.remove(from)); }
        @Override public void moveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
            days.get(toGroup).stops.add(toChild, days.get(fromGroup).stops.remove(fromChild));
        }
        @Override public void removeGroupItem(int groupPosition) { days.remove(groupPosition); }
        @Override public void removeChildItem(int groupPosition, int childPosition) { days.get(groupPosition).stops.remove(childPosition); }
    }
}
