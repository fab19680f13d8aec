package com.torvovik.tripforu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

/** What the POI map's tests share: the Explore tab, its markers, taps on list rows and the tool dialog. */
public abstract class PoiMapHost extends AppHost {

    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** Taps the Explore tab of the main screen and waits for its first places. */
    static SearchPoiMapFragment openMap(Activity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation_bottom_bar)).setSelectedItemId(R.id.navigation_bar_searchPoi);
        settle();
        return (SearchPoiMapFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
    }

    static List<String> markers(SearchPoiMapFragment map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMapController().getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** The fragment added last over the activity (the open dialog fragment). */
    static Fragment top(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Scrolls a list to a row and taps the view with this id in it. */
    static void tap(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == id ? row : row.findViewById(id)).performClick();
    }

    /** Taps the map's tool button, then one entry of the tool dialog; returns the dialog fragment it opens. */
    static Fragment openTool(Activity main, int entry) throws Exception {
        main.findViewById(R.id.search_map_tool_bar_card_view).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        settle();
        return top(main);
    }
}
