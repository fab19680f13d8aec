package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;
import Fragment.WebSearchDialogFragment.WebSearchDialogFragment;

public class WebSearchTest extends PoiMapHost {

    @Test
    public void thePlacesOfAPageTheUserOpensShowOnTheMap() throws Exception {
        String page = publish("blog.html", "<h1>台北一日遊</h1><p>早上爬象山步道，下午逛華山1914文化創意產業園區。</p>");
        allowLocation();
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);

        Fragment web = openTool(main, R.id.web_search_layout);
        assertTrue(web instanceof WebSearchDialogFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        WebView browser = web.getView().findViewById(R.id.web_view);
        assertEquals("https://www.search-portal.example/api/v2/googlecse/?device=android&q=大阪 必去 景點", shadowOf(browser).getLastLoadedUrl());

        openLink(browser, page);
        assertEquals(page, shadowOf(browser).getLastLoadedUrl());
        RecyclerView found = web.getView().findViewById(R.id.web_view_recycler_view);
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(texts(main).contains("Found 2 places"));
        assertEquals(List.of("象山步道", "華山1914文化創意產業園區"), markers(map));

        tap(found, 0, R.id.web_card_view);
        settle();
        assertNull(web.getView());
        assertEquals(map.getMapController().getMarkers().get(0).getPosition(), map.getMapController().getCameraPosition().target);
    }

    @Test
    public void aFollowingPageWithoutPlacesHidesTheFoundPlaces() throws Exception {
        String blog = publish("trip.html", "<p>象山步道的夜景很美。</p>");
        String news = publish("news.html", "<p>今天天氣很好。</p>");
        allowLocation();
        android.app.Activity main = launch();
        openMap(main);
        View view = openTool(main, R.id.web_search_layout).getView();

        openLink(view.findViewById(R.id.web_view), blog);
        assertTrue(view.findViewById(R.id.item_view).isShown());
        openLink(view.findViewById(R.id.web_view), news);
        assertFalse(view.findViewById(R.id.item_view).isShown());
    }

    /** What the web view does when the user follows a link: asks the page's client first. */
    static void openLink(WebView browser, String url) throws Exception {
        shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, url);
        settle();
    }

    /** Puts a web page on the stand-in server (no internet needed) and returns its address. */
    static String publish(String name, String html) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "upload/" + name).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(html.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        return server.baseUrl() + "upload/" + name;
    }
}
