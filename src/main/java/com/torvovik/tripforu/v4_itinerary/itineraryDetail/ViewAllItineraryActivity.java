/*
 * Shows one itinerary in an expandable list fragment that reads its days through getDataProvider
 * and calls back here for moves and taps. Moves are passed straight to ScheduleManager. A tapped
 * stop is stored in ObjectManager before SpotDetailV4Activity is started.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailV4Activity;

/**
 * All days and stops of the itinerary of the "ITINERARY_ID" extra (a long) in
 * ViewAllItineraryListFragment; moves made in the list are saved through ScheduleManager, and a
 * tapped stop opens in SpotDetailV4Activity.
 */
public class ViewAllItineraryActivity extends TripForUBaseActivity {

    private AbstractExpandableDataProvider dataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_itinerary);
        // If the extra is missing, the id is 0. If no itinerary is found, ScheduleManager keeps
        // the one it held before.
        MySchedule schedule = LocalDataController.getSchedule(String.valueOf(getIntent().getLongExtra("ITINERARY_ID", 0)));
        if (schedule != null) {
            ScheduleManager.setSchedule(schedule);
        }
        setupToolbar((Toolbar) findViewById(R.id.toolbar), schedule != null ? schedule.title : "");
        // Built once, from ScheduleManager's days as they are when the screen is created.
        dataProvider = new EditModeCommonActivity.DayDataProvider(ScheduleManager.getDayDetails());
        // The fragment is added only on the first creation. After a recreation, the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ViewAllItineraryListFragment()).commit();
        }
    }

    public AbstractExpandableDataProvider getDataProvider() {
        return dataProvider;
    }

    public void moveGroup(int fromDay, int toDay) {
        ScheduleManager.moveDay(fromDay, toDay);
    }

    public void moveChild(int fromDay, int fromIndex, int toDay, int toIndex) {
        // The detail is looked up at its old position before the move is saved.
        ScheduleManager.updateDetailPosition(ScheduleManager.getDetail(fromDay, fromIndex), fromDay, fromIndex, toDay, toIndex);
    }

    /** The list itself expands and collapses the day. */
    public void onGroupExpanded(int day) {
    }

    public void onGroupCollapsed(int day) {
    }

    public void onGroupItemClicked(int day) {
        // The toolbar shows the tapped day's date label.
        getSupportActionBar().setTitle(ScheduleManager.getDateLabel(day));
    }

    public void onChildItemClicked(int day, int index) {
        // The tapped stop is stored in ObjectManager before the detail screen is started.
        ObjectManager.setSingleObject(ScheduleManager.getDetail(day, index));
        Intent intent = new Intent(this, SpotDetailV4Activity.class);
        intent.putExtra("OPTION_BTN_FLAG", 71);
        startActivity(intent);
    }
}
