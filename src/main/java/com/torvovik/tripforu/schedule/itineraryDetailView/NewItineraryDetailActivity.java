/*
 * Shows one itinerary as a flat list of items shared with NewItineraryDetailAdapter.
 * reloadItinerary rebuilds that list from the stored schedule, and refreshList asks the adapter to
 * redraw from it. The adapter calls back into the public methods here to open flight, spot,
 * ticket, editor, shopping and delete screens. Route updates arrive through EventBus on the
 * poster's thread and are moved to the main thread before the list is touched. Registration in
 * onCreate pairs with unregistration in onDestroy.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.api.Callback.FlightInfoCallback;
import com.torvovik.tripforu.api.ResponseListener;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner.GetFlightBannerResponse;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.event.TrafficRouteUpdateUIEvent;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.ShoppingItem;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.v4_itinerary.WhereDoYouWannaGoDialogFragment;
import com.torvovik.tripforu.v4_itinerary.addFlight.NewAddFlight_Activity;
import com.torvovik.tripforu.v4_itinerary.editMode.EditItineraryDetailDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;
import com.torvovik.tripforu.v4_itinerary.itineraryDetail.ViewAllItineraryDetailDialogFragment;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Day_Item;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Point_Item;
import com.torvovik.tripforu.v4_itinerary.ticketCal.TicketCalAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import preferences.AppPreferences;

/**
 * The older version's itinerary detail: the itinerary of the "ITINERARY_ID" extra (a long; "TEXT",
 * its name, titles it until it is loaded) in NewItineraryDetailAdapter's list (header, option
 * buttons, days and their stops), and what that list asks of its screen: the options, the
 * itinerary and stop editors, the shopping list, the ticket list and reloading.
 */
public class NewItineraryDetailActivity extends TripForUBaseActivity {

    /**
     * Read from the long extra; a missing extra gives 0. It is passed on as a String to most
     * screens but as a long to EditModeCommonActivity.
     */
    private long itineraryId;
    /**
     * The same list instance is handed to the adapter, so reloadItinerary's clear-and-refill is
     * what the adapter shows; it must never be replaced by a new list.
     */
    private final ArrayList<Item> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_itinerary_detail);
        itineraryId = getIntent().getLongExtra("ITINERARY_ID", 0);
        // Listens before the first load, whose route requests may be answered at once.
        EventBus.getDefault().register(this);
        // An empty flag list leaves every day collapsed on first load.
        reloadItinerary(new ArrayList<Boolean>());
        // Read after the reload, so the stored title wins; the TEXT extra is only used when
        // ScheduleManager holds no schedule at all.
        setupToolbar((Toolbar) findViewById(R.id.toolbar), ScheduleManager.getSchedule() != null
                ? ScheduleManager.getSchedule().title : getIntent().getStringExtra("TEXT"));
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NewItineraryDetailAdapter(this, items, itineraryId, "rw", false));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A route answer of this itinerary is stored (LocalApiController, on its queue's thread): the list shows its way
     * and the times after it, as ItineraryDetailListViewFragment refreshes its list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TrafficRouteUpdateUIEvent event) {
        // Events carry the itinerary id as text, so only updates whose routeId equals this id's
        // decimal string refresh the list.
        if (String.valueOf(itineraryId).equals(event.routeId)) {
            // POSTING runs this on the sender's thread; the adapter may only be touched on the
            // main thread.
            GCD.dispatch("main", new Block() {
                @Override
                public void execute() {
                    refreshList();
                }
            });
        }
    }

    /**
     * Puts the stored itinerary into ScheduleManager again and rebuilds the list: header, option
     * buttons, then each day with its stops when its flag says it is expanded.
     */
    public void reloadItinerary(ArrayList<Boolean> dayExpanded) {
        // If nothing is stored, ScheduleManager keeps its previous schedule and the list is built
        // from that.
        MySchedule schedule = LocalDataController.getSchedule(String.valueOf(itineraryId));
        if (schedule != null) {
            ScheduleManager.setSchedule(schedule);
        }
        // Clearing and refilling the shared list in place keeps the adapter's reference valid.
        items.clear();
        items.add(new DetailHeaderItem(ScheduleManager.getSchedule()));
        items.add(new DetailOptionItem());
        // A null day list yields just the header and option rows.
        ArrayList<ArrayList<ScheduleDetail>> days = ScheduleManager.getDayDetails();
        for (int d = 0; days != null && d < days.size(); d++) {
            DetailDayItem day = new DetailDayItem();
            // dayNumber is 1-based, while the loop index d and getDateLabel use 0-based days.
            day.dayNumber = d + 1;
            day.dayTitle = ScheduleManager.getDateLabel(d);
            // Flags missing for later days mean collapsed: with flags [true, false] and three
            // days, only day 1 is expanded.
            day.expanded = d < dayExpanded.size() && dayExpanded.get(d);
            items.add(day);
            // Every stop is attached to its day item, but only an expanded day puts its stops into
            // the flat list, so a day can later expand without a reload.
            for (ScheduleDetail detail : days.get(d)) {
                DetailChild1Item child = new DetailChild1Item(detail);
                day.addChild(child);
                if (day.expanded) {
                    items.add(child);
                }
            }
        }
    }

    /**
     * Entry points for the adapter to show and hide the base activity's progress dialog.
     */
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * The spot dialog is opened with 0 as its third argument.
     */
    public void showAddSpotDialog(SpotDetail spotDetail, boolean isFromUser) {
        AddSpotDialogFragment.newInstance(String.valueOf(itineraryId), spotDetail, 0, isFromUser)
                .show(getSupportFragmentManager(), "AddSpot");
    }

    /** Option "add flight": the flight banners are fetched first, as the add-flight screen reads them from ObjectManager. */
    public void openFirstOption() {
        // Both the success and failure paths dismiss the progress dialog, so it never outlives the
        // request.
        showProgressDialog("");
        new FlightInfoCallback(TripForUApplication.getAccountId(), "").getFlightBanner(new ResponseListener<GetFlightBannerResponse>() {
            @Override
            public void onSuccess(GetFlightBannerResponse banner) {
                dismissProgressDialog();
                // Stored before the next screen starts, so the banner is already in ObjectManager
                // when that screen opens.
                ObjectManager.setSingleObject(banner);
                Intent intent = new Intent(NewItineraryDetailActivity.this, NewAddFlight_Activity.class);
                intent.putExtra("ITINERARY_ID", String.valueOf(itineraryId));
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    /** Options "add spots" (1) and "find spots on the web" (3): the destination chooser in that mode. */
    public void openOption(int mode) {
        // The mode is written to preferences under "create_itinerary" before the chooser is shown.
        AppPreferences.sharedPreferences.edit().putInt("create_itinerary", mode).apply();
        WhereDoYouWannaGoDialogFragment.newInstance(String.valueOf(itineraryId))
                .show(getSupportFragmentManager(), "WhereDoYouWannaGo");
    }

    /** Option "transport tickets": the itinerary's days and stops in the ticket list. */
    public void openFourthOption() {
        // A local list that shadows the field, so the detail list is left untouched.
        ArrayList<Item> items = new ArrayList<>();
        ArrayList<ArrayList<ScheduleDetail>> days = ScheduleManager.getDayDetails();
        for (int i = 0; days != null && i < days.size(); i++) {
            Day_Item day = new Day_Item();
            // dayIndex is 0-based, unlike DetailDayItem.dayNumber.
            day.dayIndex = i;
            for (ScheduleDetail detail : days.get(i)) {
                Point_Item point = new Point_Item();
                // A stop's category serves as its name in the ticket list.
                point.name = detail.category;
                day.points.add(point);
            }
            items.add(day);
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TicketCalAdapter(this, items));
        new AlertDialog.Builder(this).setView(list).show();
    }

    public void editItinerary() {
        Intent intent = new Intent(this, EditModeCommonActivity.class);
        // Passed as a long here, while the flight and spot screens get the id as a String.
        intent.putExtra("ITINERARY_ID", itineraryId);
        startActivity(intent);
    }

    public void showAllItineraryDetail() {
        ViewAllItineraryDetailDialogFragment.newInstance(String.valueOf(itineraryId), getIntent().getAction())
                .show(getSupportFragmentManager(), "ViewAllItineraryDetail");
    }

    /**
     * The stop at that day (1-based: the list passes a stop's day number) and index in the day, in the
     * stop editor; the list shows the stored edits when the editor closes.
     */
    public void openDetail(int day, int index) {
        // Only the day is shifted: day 2, index 0 reads getDetail(1, 0).
        ScheduleDetail detail = ScheduleManager.getDetail(day - 1, index);
        EditItineraryDetailDialogFragment editor = EditItineraryDetailDialogFragment.newInstance(detail.spot, detail);
        // The list redraws when the editor closes, picking up whatever the editor stored.
        editor.setDismissListener(this::refreshList);
        editor.show(getSupportFragmentManager(), "EditItineraryDetail");
    }

    /** The stop editor's delete (day and index 0-based): asks, deletes the stop, closes the editor and shows the list without it. */
    public void showDeleteSpotDialog(final int day, final int index) {
        // The confirm listener is attached after show(); the delete runs only on confirm.
        ForuAlertDialogFragment alert = ForuAlertDialogFragment.newInstance(2, "Delete this stop?", 0);
        alert.show(getSupportFragmentManager(), "ForuAlert");
        alert.setOnConfirmClickListener(() -> {
            // day and index are used as they arrive, with no shift, unlike openDetail.
            ScheduleManager.deleteDetail(day, index);
            alert.dismiss();
            ((EditItineraryDetailDialogFragment) getSupportFragmentManager().findFragmentByTag("EditItineraryDetail")).dismiss();
            // The redraw comes last, after both dialogs are gone and the stop is deleted.
            refreshList();
        });
    }

    /**
     * The adapter redraws from the shared items list.
     */
    private void refreshList() {
        ((NewItineraryDetailAdapter) ((RecyclerView) findViewById(R.id.recycler_view)).getAdapter()).refreshDayStates();
    }

    /** The stop's shopping list (day 1-based, as openDetail). */
    public void openBuyList(NewItineraryDetailAdapter adapter, int day, int index) {
        // Same day shift as openDetail: day 1, index 2 reads getDetail(0, 2).
        ScheduleDetail detail = ScheduleManager.getDetail(day - 1, index);
        ArrayList<String> lines = new ArrayList<>();
        // With no shopping items, the dialog shows just the title.
        if (detail.shoppingItems != null) {
            for (ShoppingItem item : detail.shoppingItems) {
                // Name and cost are joined by two spaces: "Tea" and 300 give "Tea  300".
                lines.add(item.itemName + "  " + item.itemCost);
            }
        }
        new AlertDialog.Builder(this).setTitle(detail.category)
                .setItems(lines.toArray(new String[0]), null).show();
    }
}
