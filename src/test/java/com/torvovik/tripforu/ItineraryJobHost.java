package com.torvovik.tripforu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * What the itinerary editing tests (new/edit, detail, add place, custom place) share: the member's trips on the
 * backend stand-in, opening one from My trips, rows of the app's lists.
 */
public abstract class ItineraryJobHost extends PoiMapHost {

    /** A family-A call to the stand-in, as another device of the member would make it. */
    static JSONObject api(String action, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/v2/" + action).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The member id the stand-in gives this e-mail address (the same login signIn stores). */
    static int member(String email) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/ThirdPartyLoginWithRandomString/1?emailAddress=" + email + "&randomString=test").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("id");
        }
    }

    /** A copy of the sample itinerary (four stops on day 1, two on day 2) owned by the member; its id. */
    static int ownTrip(int member) throws Exception {
        return api("Travel/CopyValvoVel", new JSONObject().put("MemberId", "" + member).put("ValvoVelId", "5").put("IncludeDetail", "true"))
                .getJSONObject("Data").getInt("NewValvoVelId");
    }

    /** The itinerary as the stand-in holds it now. */
    static JSONObject trip(int member, int id) throws Exception {
        return api("Travel/GetValvoVelInfo", new JSONObject().put("MemberId", "" + member).put("ValvoVelId", "" + id).put("IncludeDetail", "true"))
                .getJSONObject("Data").getJSONObject("ValvoVelInfo");
    }

    /** Taps the trip card at this position of My trips and starts the detail screen it asks for. */
    static FragmentActivity openTrip(Activity main, int position) throws Exception {
        row(main.findViewById(R.id.my_itinerary_recyclerView), position).findViewById(R.id.travel_card_view).performClick();
        FragmentActivity detail = (FragmentActivity) start(shadowOf(main).getNextStartedActivity());
        settle();
        return detail;
    }

    /** The row at this position of a list, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The fragments shown over the activity's content, by class name, oldest first. */
    static List<String> overlays(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == android.R.id.content)
                .map(fragment -> fragment.getClass().getSimpleName()).toList();
    }
}
