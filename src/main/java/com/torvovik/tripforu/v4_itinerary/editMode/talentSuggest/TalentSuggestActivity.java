/*
 * CategoryPanel becomes this activity's panel and builds one SpotFragment per category inside a
 * ViewPager, with tabs over it. Turning to another page and each SpotDataLoadedEvent both lead to
 * showShownPageSpots. That method redraws the map and pins the spots of the page in view.
 * currentTab is static, so it is shared beyond this instance and keeps the last page chosen.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.NewViewPagerAdapter;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event.SpotDataLoadedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Nearby spots by category (spots, food, shopping, hotels, favourites: one SpotFragment each) for
 * the place its caller chose: the extras "SPOT", "COUNTRY_ID", "CITY_ID", "DISTRICT_ID",
 * "LATITUDE", "LONGITUDE" and "KEYWORD" (a keyword search when "SPOT" is given), to add to the
 * itinerary of "ITINERARY_ID". The spots of the page shown show on the map.
 */
public class TalentSuggestActivity extends EditModeCommonActivity {

    /** The category tab shown (0 to 4); the map's spot pins follow it. */
    public static int currentTab = 0;

    /**
     * The order sets each page's index, which is passed as the last argument of
     * SpotFragment.newInstance, and its tab title.
     */
    private static final String[] CATEGORIES = {"Spots", "Food", "Shopping", "Hotels", "Favourites"};

    @Override
    protected Fragment createPanel() {
        return new CategoryPanel();
    }

    /**
     * Does nothing until the map is ready.
     */
    public void animateMapCamera(CameraPosition cameraPosition) {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Delivered on the main thread, so the map can be touched here. Any page's load triggers a
     * redraw, but only the page in view is pinned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpotDataLoaded(SpotDataLoadedEvent event) {
        showShownPageSpots();
    }

    /** Pins the spots of the page shown (the pager loads the next page ahead, and its spots are not pinned). */
    void showShownPageSpots() {
        // Looks up the panel's pager through the activity, so the panel view must already be
        // inflated.
        ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        List<SpotDetail> spots = ((SpotFragment) ((NewViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getSpotList();
        // A page that has not loaded yet has a null list; the map is then left as it was rather
        // than redrawn.
        if (map == null || spots == null) {
            return;
        }
        // Runs before the pins are added, on every page change and every load.
        redrawMap();
        for (SpotDetail spot : spots) {
            map.addMarker(new MarkerOptions().position(new LatLng(spot.latitude, spot.longitude)).title(spot.name));
        }
    }

    /** The category tabs over their pages. */
    public static class CategoryPanel extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_talent_suggest, container, false);
            // With no extras an empty bundle is used, so every lookup falls back to its default.
            Bundle extras = getActivity().getIntent().getExtras() != null ? getActivity().getIntent().getExtras() : new Bundle();
            // A null SPOT also turns off the keyword flag passed to each page.
            SpotDetail spot = (SpotDetail) extras.getSerializable("SPOT");
            double latitude = parse(extras.getString("LATITUDE"));
            double longitude = parse(extras.getString("LONGITUDE"));
            NewViewPagerAdapter adapter = new NewViewPagerAdapter(getChildFragmentManager());
            // Each page searches 0.05 degrees each way; latitude 25.0 gives 24.95 to 25.05.
            for (int i = 0; i < CATEGORIES.length; i++) {
                // A page searches by itself when its target request code is its request code + 1.
                adapter.addFragment(SpotFragment.newInstance(spot, extras.getString("COUNTRY_ID", "0"),
                        extras.getString("CITY_ID", ""), extras.getString("DISTRICT_ID", ""),
                        latitude - 0.05, longitude - 0.05, latitude + 0.05, longitude + 0.05, 13, spot != null, false, i),
                        CATEGORIES[i], i + 1);
            }
            ViewPager pager = (ViewPager) view.findViewById(R.id.viewPager);
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Updated before the pins are redrawn, so currentTab already names the new
                    // page.
                    currentTab = position;
                    ((TalentSuggestActivity) getActivity()).showShownPageSpots();
                }
            });
            ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(pager);
            return view;
        }

        private static double parse(String value) {
            // A missing or empty coordinate becomes 0; any other text must parse as a double.
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        }
    }
}
