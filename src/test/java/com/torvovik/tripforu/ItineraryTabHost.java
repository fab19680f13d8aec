package com.torvovik.tripforu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the itinerary-tab tests share: data made on the backend stand-in, and finding what the user sees. */
abstract class ItineraryTabHost extends AppHost {

    /** POST {base}api/v2/ACTION with a JSON body of the key/value pairs. */
    static JSONObject post(String action, Object... pairs) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/v2/" + action).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** GET {base}PATH (family B). */
    static JSONObject get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The member id the backend gives this e-mail (created on first login). */
    static int member(String email) throws Exception {
        return get("api/ThirdPartyLoginWithRandomString/1?emailAddress=" + email + "&randomString=test").getInt("id");
    }

    /** A two-day itinerary of this member, made on the backend; returns its id. */
    static int trip(String email, String name) throws Exception {
        return post("Travel/CreateValvoVel", "MemberId", member(email), "MemberEmail", email, "ValvoVelName", name,
                "StartDate", "2025/06/01", "EndDate", "2025/06/02").getJSONObject("Data").getJSONObject("ValvoVelInfo").getInt("ValvoVelId");
    }

    /** The names of the member's own itineraries on the backend, newest first. */
    static List<String> tripsOnServer(String email) throws Exception {
        JSONArray trips = post("Travel/GetAllValvoVelInfos", "MemberId", member(email), "IsDescending", true)
                .getJSONObject("Data").getJSONArray("ValvoVelInfos");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < trips.length(); i++) {
            names.add(trips.getJSONObject(i).getString("ValvoVelName"));
        }
        return names;
    }

    /** The shown texts under a view, in layout order. */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown view under root with exactly this text, or null. */
    static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what shows this text: the view itself or the nearest parent that takes taps. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("\"" + text + "\" is not shown in " + textsOf(root), view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The dialog shown last (alerts and choose dialogs are their own windows). */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * Pull-to-refresh: what the layout does at the end of the pull (spinner on, then its listener). Robolectric
     * never ends the pull's animation, so a dragged layout would not get there by itself.
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The itinerary a shared link leads to: the short link in the text resolved as the app resolves it. */
    static String sharedLink(Intent chooser) throws Exception {
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        Matcher link = Pattern.compile("https://\\S+").matcher(text);
        assertTrue(text, link.find());
        return FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent().setData(Uri.parse(link.group())))
                .getResult().getLink().toString();
    }

    /** The list row that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + textsOf(list));
    }
}
