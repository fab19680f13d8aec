package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.BaseWebViewActivity;
import com.torvovik.tripforu.v4_itinerary.SpotDetailEditItem;

import java.util.ArrayList;

/**
 * The older version's spot detail: the spot (or itinerary stop) its caller put in ObjectManager,
 * in tabs: info, edit (a stop, when "OPTION_BTN_FLAG" has bit 8, which only the day editor's 79
 * sets), custom edit (a spot of the traveller's own), map and products.
 */
public class SpotDetailV4Activity extends TripForUBaseActivity {

    private final ArrayList<Fragment> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_detail_v4);
        int optionFlag = getIntent().getIntExtra("OPTION_BTN_FLAG", 0);
        Object object = ObjectManager.getFirstObject();
        ScheduleDetail schedule = object instanceof ScheduleDetail ? (ScheduleDetail) object : null;
        SpotDetail spot = schedule != null ? schedule.spot : (SpotDetail) object;
        setupToolbar((Toolbar) findViewById(R.id.toolbar), schedule != null ? schedule.category : spot.name);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        addTab(tabLayout, "Info", SpotdetailInfoFragment.newInstance(spot, this, new SpotdetailInfoFragment.OnItemClickListener() {
            @Override
            public void onItemClick(String category, String url) {
                Intent intent = new Intent(SpotDetailV4Activity.this, BaseWebViewActivity.class);
                intent.putExtra("TB_TITLE", category);
                intent.putExtra("TB_URL", url);
                startActivity(intent);
            }
        }));
        if (schedule != null && (optionFlag & 8) != 0) {
            addTab(tabLayout, "Edit", SpotdetailEditFragment.newInstance(new SpotDetailEditItem(schedule), this));
        }
        if (spot.index == SpotDetail.SpotSource.SpotSourceCustom.ordinal()) {
            addTab(tabLayout, "Custom", SpotdetailCustomEditFragment.newInstance(spot, this, new SpotdetailCustomEditFragment.OnItemClickListener() { }));
        }
        addTab(tabLayout, "Map", SpotdetailMapFragment.newInstance(this, new LatLng(spot.latitude, spot.longitude)));
        addTab(tabLayout, "Products", SpotdetailProductFragment.newInstance(this, new SpotdetailProductFragment.OnItemClickListener() { }));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, tabs.get(tab.getPosition())).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tabs.get(0)).commit();
    }

    private void addTab(TabLayout tabLayout, String title, Fragment fragment) {
        tabs.add(fragment);
        tabLayout.addTab(tabLayout.newTab().setText(title), false);
    }
}
