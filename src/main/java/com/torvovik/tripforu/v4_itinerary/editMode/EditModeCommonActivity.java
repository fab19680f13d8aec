/*
 * Loads the itinerary named by the extra into ScheduleManager, which is then where this screen
 * reads its days and stops from. The map is redrawn from it, and the DayDataProvider copies its
 * day lists once at creation. Every edit here (deleting a stop, changing a route, adding a spot)
 * writes to ScheduleManager first and then calls reloadPanel. Each activity lifecycle call is
 * passed on to the MapView, and the activity listens on EventBus for route updates from onCreate
 * to onDestroy. map stays null until the map has loaded asynchronously, so every drawing path
 * checks it first, and subclasses change only createPanel.
 */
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
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.DataManager;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.event.TrafficRouteUpdateUIEvent;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.RouteTrafficTypeDialogFragment;
import com.torvovik.tripforu.schedule.portraitEdit.NVPortraitEditListViewFragment;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The older version's day and stop editor: the itinerary of the "ITINERARY_ID" extra (a long, or
 * the id as a String) on a map above a panel, here its day list (NVPortraitEditListViewFragment).
 * The list's edits are saved through ScheduleManager and redrawn on the map. The spot finders
 * (TalentSuggestActivity, TextGeneratorMapActivity, ArticleFindSpotActivity) are this screen with
 * their own panel, as the spot dialogs take them for one.
 */
public class EditModeCommonActivity extends TripForUBaseActivity {

    /**
     * 0 when the extra is missing or empty; route events and LocalDataController are matched
     * against its decimal text.
     */
    private long itineraryId;
    private MapView mapView;
    /**
     * Null until onMapReady, and protected so that subclasses can draw on it.
     */
    protected GoogleMap map;
    private View panel;
    /**
     * -1 means no day is selected, and then redrawMap draws every day's line.
     */
    private int selectedDay = -1;
    /**
     * Built once in onCreate from ScheduleManager's day lists; in this class, only addDay changes
     * it afterwards.
     */
    private DayDataProvider dataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mode_common);
        // Read with get, so the id can arrive either as a long or as a String; String.valueOf
        // turns both into the same digits.
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("ITINERARY_ID") : null;
        // A missing or empty value gives 0, and text that is not a number makes parseLong throw
        // NumberFormatException.
        itineraryId = id != null && !String.valueOf(id).isEmpty() ? Long.parseLong(String.valueOf(id)) : 0;
        // Listens before the first load, whose route requests may be answered at once.
        EventBus.getDefault().register(this);
        // Returns null when nothing is stored under that id, and then ScheduleManager keeps
        // whatever schedule it already held.
        MySchedule schedule = LocalDataController.getSchedule(String.valueOf(itineraryId));
        if (schedule != null) {
            ScheduleManager.setSchedule(schedule);
        }
        setupToolbar((Toolbar) findViewById(R.id.toolbar), schedule != null ? schedule.title : "");
        // Has to come after setSchedule, so that the provider copies this itinerary's days.
        dataProvider = new DayDataProvider(ScheduleManager.getDayDetails());
        panel = findViewById(R.id.container);
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView needs onCreate with the saved state before getMapAsync and the later
        // lifecycle calls.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                // A tap on the map enters a custom spot there (AddCustomSpotDialogFragment takes the position).
                map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng point) {
                        showAddCustomSpotDialog(point);
                    }
                });
                // The first drawing happens here, because redrawMap returns at once while map is
                // null.
                redrawMap();
            }
        });
        // After re-creation the fragment manager has already restored the panel, so a new one is
        // made only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, createPanel()).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused, and in onStop stopped, before the activity's own call, the
        // reverse of the order used in onStart and onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no route event arrives after the map has been destroyed.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        super.onDestroy();
    }

    /** A route answer of this itinerary is stored (ScheduleManager reloads it first): the panel shows its way and the times after it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrafficRouteUpdateUIEvent event) {
        // Events for other itineraries are ignored; the match is on text, so routeId has to be the
        // plain decimal form of itineraryId.
        if (String.valueOf(itineraryId).equals(event.routeId)) {
            reloadPanel();
        }
    }

    /** What the panel under the map shows. */
    protected Fragment createPanel() {
        // Called only on a fresh start; a subclass overrides it to put its own panel into
        // R.id.container.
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
        // The request goes to the panel's parent, so that parent and the views above it stop
        // intercepting until the current gesture ends.
        panel.getParent().requestDisallowInterceptTouchEvent(true);
    }

    public void showAddSpotDialog(SpotDetail spotDetail, boolean isFromUser) {
        AddSpotDialogFragment dialog = AddSpotDialogFragment.newInstance(String.valueOf(itineraryId), spotDetail, 0, isFromUser);
        // Called once the spot is added to the chosen days: the list and the map show it.
        dialog.setOnConfirmClickListener(new AddSpotDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                reloadPanel();
            }
        });
        dialog.show(getSupportFragmentManager(), "AddSpot");
    }

    public void showAddCustomSpotDialog(LatLng point) {
        AddCustomSpotDialogFragment dialog = new AddCustomSpotDialogFragment();
        Bundle args = new Bundle();
        args.putDouble("latitude", point.latitude);
        args.putDouble("longitude", point.longitude);
        dialog.setArguments(args);
        // When the dialog closes, only the map is redrawn; the day list is not reloaded.
        dialog.dismissListener = new AddCustomSpotDialogFragment.OnEditDismissListener() {
            @Override
            public void onEditDismiss() {
                redrawMap();
            }
        };
        dialog.show(getSupportFragmentManager(), "AddCustomSpot");
    }

    /** The day list shows the schedule as ScheduleManager holds it now, and the map follows. */
    private void reloadPanel() {
        Fragment list = getSupportFragmentManager().findFragmentById(R.id.container);
        // A subclass panel of any other type only gets the map redrawn.
        if (list instanceof NVPortraitEditListViewFragment) {
            ((NVPortraitEditListViewFragment) list).reloadData();
        } else {
            redrawMap();
        }
    }

    public void showDeleteSpotDialog(final int day, final int index) {
        final ForuAlertDialogFragment dialog = ForuAlertDialogFragment.newInstance(2, "Delete this stop?", 0);
        dialog.show(getSupportFragmentManager(), "ForuAlert");
        // The listener is set right after show, which only commits a transaction, so it is in
        // place before the user can tap.
        dialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Deletes through ScheduleManager first, so that reloadPanel reads the shortened
                // day.
                ScheduleManager.deleteDetail(day, index);
                reloadPanel();
            }
        });
    }

    /** ScheduleManager has added the day: the provider gets it too. */
    public void addDay() {
        // Appends at the end: with 3 days, the new day goes to position 3. ScheduleManager must
        // already hold that day, since only the provider and the map change here.
        dataProvider.addGroupItem(dataProvider.getGroupCount());
        redrawMap();
    }

    public void planRoute(int day, int index) {
        // Nothing waits for the result here; onEvent reloads the panel when a matching
        // TrafficRouteUpdateUIEvent arrives.
        ScheduleManager.requestRoute(ScheduleManager.getDetail(day, index));
    }

    public void planGroupRoute(int day) {
        // Sends one route request per stop of that day, each on its own.
        for (ScheduleDetail detail : ScheduleManager.getDayList(day)) {
            ScheduleManager.requestRoute(detail);
        }
    }

    /**
     * The route type dialog for the way after that stop: the chosen type (with the drive/transit options, or the
     * custom or flight minutes) is saved through DataManager, which stores the route the server answers.
     */
    public void changeRouteTraffic(final int day, final int index, int transportMode) {
        RouteTrafficTypeDialogFragment dialog = RouteTrafficTypeDialogFragment.newInstance(transportMode, 0, 0, 0);
        dialog.setOnConfirmClickListener(new RouteTrafficTypeDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirm(final int travelType, final int carChoice, final int transitChoice, final int customMinutes) {
                // Read when the user confirms, not when the dialog opened, so it is the stop at
                // day and index at that moment that gets updated.
                final ScheduleDetail detail = ScheduleManager.getDetail(day, index);
                // An empty message: the progress dialog shows with no text while the request runs.
                showStatus("");
                // The request is posted to the queue named "back", and the view updates are posted
                // back to the one named "main".
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        // travelType 4 sends the minutes through updateTrafficRouteWithMode and 5
                        // through updateTrafficRouteWithTime; any other type sends the car and
                        // transit choices as text and leaves customMinutes out.
                        final BaseResponse response = travelType == 4 ? DataManager.getInstance().updateTrafficRouteWithMode(detail, travelType, customMinutes, "")
                                : travelType == 5 ? DataManager.getInstance().updateTrafficRouteWithTime(detail, travelType, customMinutes, "")
                                : DataManager.getInstance().updateTrafficRouteWithEndpoints(detail, travelType, String.valueOf(carChoice), String.valueOf(transitChoice));
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                dismissLoading();
                                // A failed response only shows its message; validateDetails and
                                // the reload still run, so the list shows the stored state either
                                // way.
                                if (!response.isOk()) {
                                    showToastMessage(response.message);
                                }
                                // The later stops' arrivals follow the new way.
                                ScheduleManager.validateDetails();
                                reloadPanel();
                            }
                        });
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "RouteTrafficType");
    }

    public void expandPanel(ScheduleDetail detail) {
        // detail must not be null, because detail.spot is read before the dialog is built.
        EditItineraryDetailDialogFragment.newInstance(detail.spot, detail)
                .show(getSupportFragmentManager(), "EditItineraryDetail");
    }

    /**
     * The list (NVPortraitEditAdapter) has already deleted, moved or re-ordered through ScheduleManager: its rows are
     * rebuilt from ScheduleManager (day numbers and stop orders as they are now) and the map follows.
     */
    public void onItemRemoved(int day) {
        // Whatever day changed, the whole panel is reloaded.
        reloadPanel();
    }

    public void onItemMoved(int fromDay, int toDay) {
        reloadPanel();
    }

    public void onItemRangeChanged(int previousDay, int previousIndex, int day, int index) {
        reloadPanel();
    }

    public void onItemDragged(int fromPosition, int toPosition) {
        // While a row is dragged, only the map is redrawn, from ScheduleManager's current lists.
        redrawMap();
    }

    public void dismissItem(int position) {
        redrawMap();
    }

    public void selectRoute(int day) {
        // Only one day can be selected at a time; a new selection replaces the old one.
        selectedDay = day;
        redrawMap();
    }

    public void deselectRoute(int day) {
        // Clears the selection whatever day is passed, so every day's line is drawn again.
        selectedDay = -1;
        redrawMap();
    }

    public void setSpotCount(int count) {
        // Shown as the toolbar subtitle, which needs the action bar that setupToolbar installed.
        getSupportActionBar().setSubtitle(String.valueOf(count));
    }

    public void selectSpot(int day, int index) {
        ScheduleDetail detail = ScheduleManager.getDetail(day, index);
        // Does nothing before the map is ready, or when there is no stop or spot at that position.
        if (map != null && detail != null && detail.spot != null) {
            // Zooms to level 15 around the stop; a second animateCamera call made quickly cancels
            // the animation already running.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(detail.spot.latitude, detail.spot.longitude), 15));
        }
    }

    /** Each day's stops as markers, and the selected day's (or every day's) way as a line. */
    public void redrawMap() {
        if (map == null) {
            return;
        }
        // Removes every marker and line, including anything a subclass added to map.
        map.clear();
        // Copies: ScheduleManager rebuilds its day lists on the request queue's thread when the server answers an edit.
        ArrayList<ArrayList<ScheduleDetail>> days = new ArrayList<>(ScheduleManager.getDayDetails());
        for (int d = 0; d < days.size(); d++) {
            PolylineOptions line = new PolylineOptions();
            // Each day's list is copied as well before its stops are read.
            ArrayList<ScheduleDetail> stops = new ArrayList<>(days.get(d));
            for (int i = 0; i < stops.size(); i++) {
                SpotDetail spot = stops.get(i).spot;
                // A stop without a spot gets no marker and no point on the line, so the line joins
                // the stops on either side of it.
                if (spot == null) {
                    continue;
                }
                LatLng position = new LatLng(spot.latitude, spot.longitude);
                map.addMarker(new MarkerOptions().position(position).title(spot.name)
                        .icon(ScheduleManager.getMarkerIcon(d, i)));
                line.add(position);
            }
            // Markers are drawn for every day, and only the lines are filtered: with selectedDay
            // 1, days 0 and 2 show markers but no line.
            if (selectedDay < 0 || selectedDay == d) {
                map.addPolyline(line);
            }
        }
    }

    /** The days and stops of the itinerary, in the order the list shows them. */
    public static class DayDataProvider extends AbstractExpandableDataProvider {

        /**
         * Holds Stop wrappers around ScheduleManager's own detail objects, not copies of them, so
         * a change made to a detail shows in both places.
         */
        private final ArrayList<Day> days = new ArrayList<>();
        /**
         * One counter serves both days and stops, so ids are unique across the two and, since it
         * only grows, are never reused after a removal.
         */
        private long nextId;

        public DayDataProvider(ArrayList<ArrayList<ScheduleDetail>> details) {
            // A null list gives an empty provider.
            for (int d = 0; details != null && d < details.size(); d++) {
                // Ids follow the order of creation: two days with two stops each get 0 for the
                // first day, 1 and 2 for its stops, then 3, 4 and 5.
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
            /**
             * Highlighting has no effect on these rows.
             */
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
        /**
         * A new day starts empty and takes the next id.
         */
        @Override public void addGroupItem(int groupPosition) { days.add(groupPosition, new Day(nextId++)); }
        /**
         * The day is removed first, so to counts positions in the list without it: moving 0 to 2
         * in [A, B, C] gives [B, C, A].
         */
        @Override public void moveGroupItem(int from, int to) { days.add(to, days.remove(from)); }
        @Override public void moveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
            // The stop is removed before it is inserted, so within one day the target index counts
            // positions without the moved stop, as in moveGroupItem.
            days.get(toGroup).stops.add(toChild, days.get(fromGroup).stops.remove(fromChild));
        }
        @Override public void removeGroupItem(int groupPosition) { days.remove(groupPosition); }
        /**
         * The remaining stops keep their ids, and no id is shifted.
         */
        @Override public void removeChildItem(int groupPosition, int childPosition) { days.get(groupPosition).stops.remove(childPosition); }
    }
}
