/*
 * Backend and list helpers for the itinerary tab tests. post builds a request body from key and
 * value pairs and sends it through api; trip and tripsOnServer use it to make and read a member's
 * itineraries. sharedLink follows a share chooser to the link it resolves to. row and menu find a
 * trip's row by its text and pick an item from its tools menu, so tests can go from data made on
 * the backend to what the list shows.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the itinerary-tab tests share: data made on the backend stand-in, rows of the tab's lists and their menus. */
abstract class ItineraryTabHost extends AppHost {

    /** POST {base}api/v2/ACTION with a JSON body of the key/value pairs. */
    static JSONObject post(String action, Object... pairs) throws Exception {
        // Keys and values alternate: post("A", "MemberId", 7, "IsDescending", true) sends
        // {"MemberId":"7","IsDescending":"true"}. An odd count fails on pairs[i + 1], and a key
        // that is not a String fails the cast.
        JSONObject body = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return api(action, body);
    }

    /** A two-day itinerary of this member, made on the backend; returns its id. */
    static int trip(String email, String name) throws Exception {
        // Start 2025/06/01 and end 2025/06/02 make two days. The new id is read from the returned
        // ValvoVelInfo.
        return post("Travel/CreateValvoVel", "MemberId", member(email), "MemberEmail", email, "ValvoVelName", name,
                "StartDate", "2025/06/01", "EndDate", "2025/06/02").getJSONObject("Data").getJSONObject("ValvoVelInfo").getInt("ValvoVelId");
    }

    /** The names of the member's own itineraries on the backend, newest first. */
    static List<String> tripsOnServer(String email) throws Exception {
        // IsDescending puts the newest first, so index 0 is the most recent itinerary.
        JSONArray trips = post("Travel/GetAllValvoVelInfos", "MemberId", member(email), "IsDescending", true)
                .getJSONObject("Data").getJSONArray("ValvoVelInfos");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < trips.length(); i++) {
            names.add(trips.getJSONObject(i).getString("ValvoVelName"));
        }
        return names;
    }

    /** The itinerary a shared link leads to: the short link in the text resolved as the app resolves it. */
    static String sharedLink(Intent chooser) throws Exception {
        // The chooser wraps the share intent in EXTRA_INTENT, and the link sits in that intent's
        // text.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        Matcher link = Pattern.compile("https://\\S+").matcher(text);
        // If nothing matches, the whole shared text becomes the failure message.
        assertTrue(text, link.find());
        // getResult reads the task at once. The resolved deep link is returned, not the short link
        // from the text.
        return FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent().setData(Uri.parse(link.group())))
                .getResult().getLink().toString();
    }

    /** The list row that shows this text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text in the list to show what was there.
        throw new AssertionError("no row \"" + text + "\" in " + textsOf(list));
    }

    /** Opens the tools menu of the trip's row and picks an item of the choose dialog. */
    static void menu(RecyclerView list, String trip, String item) {
        row(list, trip).findViewById(R.id.travel_tools_button).performClick();
        idle();
        tap(dialog(), item);
    }
}
