/*
 * Helpers for one member's trips in the itinerary editing tests. trip reads an itinerary back from
 * the backend with its details, openTrip goes from the My trips list to the detail screen, and
 * overlays lists what sits over a screen's content. Tests call openTrip on a launched main screen,
 * then compare overlays before and after tapping a form's buttons.
 */
package com.torvovik.tripforu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.util.List;

/**
 * What the itinerary editing tests (new/edit, detail, add place, custom place) share: the member's trips on the
 * backend stand-in, opening one from My trips, the forms shown over a screen.
 */
public abstract class ItineraryJobHost extends PoiMapHost {

    /** The itinerary as the stand-in holds it now. */
    static JSONObject trip(int member, int id) throws Exception {
        // IncludeDetail asks for the day entries as well, so callers can count
        // ValvoVelDetailInfos. Ids are sent as strings.
        return api("Travel/GetValvoVelInfo", new JSONObject().put("MemberId", "" + member).put("ValvoVelId", "" + id).put("IncludeDetail", "true"))
                .getJSONObject("Data").getJSONObject("ValvoVelInfo");
    }

    /** Taps the trip card at this position of My trips and starts the detail screen it asks for. */
    static FragmentActivity openTrip(Activity main, int position) throws Exception {
        row(main.findViewById(R.id.my_itinerary_recyclerView), position).findViewById(R.id.travel_card_view).performClick();
        // Robolectric only records the intent that was started, so start builds that activity and
        // settle lets its data load.
        FragmentActivity detail = (FragmentActivity) start(shadowOf(main).getNextStartedActivity());
        settle();
        return detail;
    }

    /** The fragments shown over the activity's content, by class name, oldest first. */
    static List<String> overlays(Activity activity) {
        // Only fragments added to the content container count, so child fragments and those in
        // other containers are left out.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == android.R.id.content)
                .map(fragment -> fragment.getClass().getSimpleName()).toList();
    }
}
