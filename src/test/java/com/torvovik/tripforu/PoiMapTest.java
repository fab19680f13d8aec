/*
 * Exercises the Explore tab of the main screen: markers for places near the device, the category
 * cards, keyword and address search, favourites for members and guests, the vertical list and the
 * fallback when location is denied. Results are read through marker titles and card lists.
 * Navigation is checked by the class name and extras of the intent the main screen starts.
 * Categories are chosen by their card's position in the category list.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

public class PoiMapTest extends PoiMapHost {

    /**
     * Positions of category cards in map_category_recycler_view, passed to tap(list, position,
     * id).
     */
    static final int SIGHTS = 0, FOOD = 1, FAVOURITES = 5;

    @Test
    public void exploreShowsThePlacesAroundYouByCategoryAndKeywordAndOpensThem() throws Exception {
        // A last-known GPS fix near 清水寺 is set before launch, so the tab loads the two sights
        // around it, in that order. Clicking the second marker selects index 1. FOOD swaps the
        // markers for one restaurant, and a search narrows them to one sight. A search with no
        // match shows a toast. Tapping a card opens place 34, and the card's button from a guest
        // starts registration.
        allowLocation();
        Location kiyomizu = new Location(LocationManager.GPS_PROVIDER);
        kiyomizu.setLatitude(34.9949);
        kiyomizu.setLongitude(135.7850);
        kiyomizu.setTime(1);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, kiyomizu);
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        assertEquals(List.of("清水寺", "八坂神社"), markers(map));
        map.getMapController().performMarkerClick(map.getMapController().getMarkers().get(1));
        assertEquals(1, map.getViewModelDelegate().getSelectedIndex());

        tap(main.findViewById(R.id.map_category_recycler_view), FOOD, R.id.map_category_CardView);
        settle();
        assertEquals(List.of("奧丹 清水"), markers(map));

        search(main, "八坂");
        assertEquals(List.of("八坂神社"), markers(map));
        RecyclerView cards = main.findViewById(R.id.map_item_recycler_view);
        assertTrue(texts(main).contains("八坂神社"));
        search(main, "no such place");
        assertEquals(main.getString(R.string.search_no_data), ShadowToast.getTextOfLatestToast());
        // A failed search leaves the previous results, so the markers still match the last
        // successful search.
        assertEquals(List.of("八坂神社"), markers(map));

        tap(cards, 0, R.id.map_poi_card_view);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals("Activity.PoiInfoActivity.PoiInfoActivity", info.getComponent().getClassName());
        assertEquals(34, info.getIntExtra("poiId", 0));

        tap(cards, 0, R.id.map_poi_button);
        assertEquals("Activity.RegisterActivity.RegisterActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMembersFavouritesShowOnTheMapAndInTheListAndGoIntoATrip() throws Exception {
        // Favourites 19 and 40 are added through the endpoint before launch, and the favourites
        // tab shows them in that order. Row 1 of the vertical list opens 40. Back on the cards,
        // the first card's button starts AddPoiActivity for 19 with display type 1, because a
        // member is signed in.
        allowLocation();
        signIn("poimap-favourites@example.com");
        int member = member("poimap-favourites@example.com");
        get("api/MyFavoritePoint?act=add&memberid=" + member + "&pointId=19");
        get("api/MyFavoritePoint?act=add&memberid=" + member + "&pointId=40");
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);

        tap(main.findViewById(R.id.map_category_recycler_view), FAVOURITES, R.id.map_category_CardView);
        settle();
        assertEquals(List.of("淺草寺", "景福宮"), markers(map));

        main.findViewById(R.id.search_map_show_list_card_view).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.map_item_vertical_recycler_view);
        assertTrue(list.isShown());
        // View.NO_ID makes tap() click the row's root view itself.
        tap(list, 1, android.view.View.NO_ID);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(40, info.getIntExtra("poiId", 0));

        main.findViewById(R.id.search_map_dismiss_list_card_view).performClick();
        tap(main.findViewById(R.id.map_item_recycler_view), 0, R.id.map_poi_button);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals("Activity.AddPoiActivity.AddPoiActivity", add.getComponent().getClassName());
        assertEquals(19, add.getIntExtra("poiId", 0));
        assertEquals("淺草寺", add.getStringExtra("poiName"));
        assertEquals(1, add.getIntExtra("disPlayType", 0));
    }

    /** A guest has no favourites: the tab empties map and cards; a typed search from there shows its own places. */
    @Test
    public void emptyFavouritesClearTheMapAndAnAddressSearchFromThereShowsItsPlaces() throws Exception {
        // cards counts the horizontal list's child views: one before the favourites tab and none
        // after it, since a guest has no favourites.
        allowLocation();
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        RecyclerView cards = main.findViewById(R.id.map_item_recycler_view);
        assertEquals(1, cards.getChildCount());

        tap(main.findViewById(R.id.map_category_recycler_view), FAVOURITES, R.id.map_category_CardView);
        settle();
        assertEquals(List.of(), markers(map));
        assertEquals(0, cards.getChildCount());

        // The button beside the keyboard is clicked before typing. The search for 台南 then fills
        // the map with six places, in this order, although the favourites tab had left it empty.
        main.findViewById(R.id.keyboard_right_card_view).performClick();
        search(main, "台南");
        assertEquals(List.of("赤崁樓", "安平古堡", "度小月擔仔麵 原始店", "林百貨", "台南晶英酒店", "台南車站 行李寄放"), markers(map));
    }

    @Test
    public void withoutLocationTheMapShowsTheSightsOfTaipei() throws Exception {
        // No permission is granted here. The test answers the tab's own permission request, using
        // its code and permissions, with two denials. The map then shows only 台北101.
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals(List.of("台北101"), markers(map));
    }
}
