/*
 * Checks the place-info screen opened from the Explore tab: its texts and star rating, each row
 * action, the guest path and a failed load. openFirstPlace reaches the screen as a user does
 * (launcher, Explore tab, first card) and starts the intent the main screen fired. Every test
 * using it therefore begins with place 1, 台北101, loaded. Rows are addressed by adapter position
 * and child view id through PoiMapHost.tap.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import Activity.PoiInfoActivity.PoiInfoActivity;

public class PoiInfoTest extends PoiMapHost {

    /**
     * Signs in first, because the favourite is stored per member and checked both on the activity
     * and through the favourite endpoint. Adding to a trip starts AddPoiActivity by class name,
     * with the place's id, its name and a display type of 1.
     */
    @Test
    public void aPlaceOpenedFromTheMapShowsItsInfoAndIsLikedAndAddedToATrip() throws Exception {
        signIn("poiinfo@example.com");
        PoiInfoActivity info = openFirstPlace();
        assertTrue(texts(info).containsAll(java.util.List.of("台北101", "台北市信義區信義路五段7號", "+886-2-8101-8800", "11:00-21:00")));
        RecyclerView rows = info.findViewById(R.id.poi_info_recycler_view);
        // Its 4.6 stars show as four and a half.
        assertEquals(R.drawable.icon_baseline_star_enable_32, starShown(info, R.id.map_poi_start_4_image_view));
        assertEquals(R.drawable.icon_baseline_star_half_32, starShown(info, R.id.map_poi_start_5_image_view));

        tap(rows, 0, R.id.favor_card_view);
        settle();
        assertTrue(info.isFavorite());
        assertTrue(get("api/MyFavoritePoint?act=get&memberid=" + member("poiinfo@example.com") + "&pointId=1").getBoolean("HasAdd"));

        tap(rows, 0, R.id.add_travel_card_view);
        Intent add = shadowOf(info).getNextStartedActivity();
        assertEquals("Activity.AddPoiActivity.AddPoiActivity", add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("poiId", 0));
        assertEquals("台北101", add.getStringExtra("poiName"));
        assertEquals(1, add.getIntExtra("disPlayType", 0));
    }

    /**
     * Each tap is followed at once by getNextStartedActivity, so the order of taps pairs every
     * intent with its row: 1 search, 3 website, 7 dial, 5 speech, then navigation on row 0. Speech
     * goes through a choice dialog's second button and speaks the name in the Taiwan locale.
     * Navigation asks for confirmation, and its dialog closes after the Maps intent starts.
     */
    @Test
    public void aPlaceIsSharedSearchedBrowsedDialledSpokenAndOpenedInMaps() throws Exception {
        PoiInfoActivity info = openFirstPlace();
        RecyclerView rows = info.findViewById(R.id.poi_info_recycler_view);

        tap(rows, 0, R.id.share_card_view);
        settle();
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));

        tap(rows, 1, R.id.poi_item_card_view);
        assertTrue(shadowOf(info).getNextStartedActivity().getDataString()
                .startsWith("https://www.google.com/search?q=%E5%8F%B0%E5%8C%97101"));

        tap(rows, 3, R.id.poi_item_card_view);
        assertEquals("https://www.taipei-101.com.tw", shadowOf(info).getNextStartedActivity().getDataString());

        tap(rows, 7, R.id.poi_item_card_view);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+886-2-8101-8800", dial.getDataString());

        tap(rows, 5, R.id.poi_item_card_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_choose_button2).performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("台北101", shadowOf(speech).getLastSpokenText());
        assertEquals(Locale.TAIWAN, shadowOf(speech).getCurrentLanguage());

        tap(rows, 0, R.id.navigation_card_view);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.alert_right_button).performClick();
        Intent maps = shadowOf(info).getNextStartedActivity();
        // A geo URI with the coordinates and the name as its query, and the intent is restricted
        // to the Google Maps package.
        assertEquals("geo:25.0339,121.5645?q=台北101", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aGuestWhoLikesAPlaceIsSentToRegister() throws Exception {
        PoiInfoActivity info = openFirstPlace();
        tap(info.findViewById(R.id.poi_info_recycler_view), 0, R.id.favor_card_view);
        assertTrue(info.isFinishing());
        assertEquals("Activity.RegisterActivity.RegisterActivity",
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownPlaceSaysTheServerFailed() throws Exception {
        // Place 999 is unknown to the server, so the screen shows the API error toast and keeps
        // its list hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiInfoActivity.class).putExtra("poiId", 999);
        PoiInfoActivity info = (PoiInfoActivity) start(intent);
        settle();
        assertEquals(info.getString(R.string.api_error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(info.findViewById(R.id.poi_info_recycler_view).isShown());
    }

    /** From the launcher to the Explore tab, then a tap on the first place's card. */
    static PoiInfoActivity openFirstPlace() throws Exception {
        // Location is granted before launch, so the tab loads places without stopping at a
        // permission request (compare the denied case in PoiMapTest).
        allowLocation();
        android.app.Activity main = launch();
        openMap(main);
        tap(main.findViewById(R.id.map_item_recycler_view), 0, R.id.map_poi_card_view);
        PoiInfoActivity info = (PoiInfoActivity) start(shadowOf(main).getNextStartedActivity());
        settle();
        return info;
    }

    private static int starShown(PoiInfoActivity info, int star) {
        // Reads, through Robolectric's drawable shadow, the resource id the star image's drawable
        // was created from.
        return shadowOf(((ImageView) info.findViewById(star)).getDrawable()).getCreatedFromResId();
    }
}
