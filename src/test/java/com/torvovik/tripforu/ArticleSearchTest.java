/*
 * Checks the article-search tool on the Explore map. Clicking the right keypad card searches the
 * text typed in the tool's editor, and the places found fill the tool's list and also replace the
 * map's markers. The first test then picks a found place: the tool must close, the map must select
 * and centre on that marker, and the article text must be kept in preferences. The second test
 * checks that the left card clears the text and that searching an empty text finds nothing,
 * leaving the map's one starting marker.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;
import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment;
import preferences.AppPreferences;

public class ArticleSearchTest extends PoiMapHost {

    @Test
    public void theSpotsAnArticleNamesShowOnTheMapAndOneIsPicked() throws Exception {
        allowLocation();
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        // Before any search the map holds a single marker, the baseline the later marker checks
        // compare against.
        assertEquals(List.of("台北101"), markers(map));

        Fragment article = openTool(main, R.id.article_search_layout);
        assertTrue(article instanceof ArticleSearchDialogFragment);
        // The tool appears as a fragment's view, with no dialog left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View view = article.getView();
        ((EditText) view.findViewById(R.id.article_search_edit_text)).setText("今天先爬象山步道，晚上去鼎泰豐 101店吃小籠包。");
        view.findViewById(R.id.keyboard_right_card_view).performClick();
        settle();
        RecyclerView found = view.findViewById(R.id.article_view_recycler_view);
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(texts(main).contains("Found 2 places"));
        assertEquals(List.of("象山步道", "鼎泰豐 101店"), markers(map));

        // Row 1 is the second place found, so the selected index and the marker the camera centres
        // on are both index 1.
        tap(found, 1, R.id.web_card_view);
        settle();
        // A null view means the tool's fragment was taken down after the pick.
        assertNull(article.getView());
        assertEquals(1, map.getViewModelDelegate().getSelectedIndex());
        assertEquals("鼎泰豐 101店", map.getMapController().getMarkers().get(1).getTitle());
        assertEquals(map.getMapController().getMarkers().get(1).getPosition(), map.getMapController().getCameraPosition().target);
        assertEquals("今天先爬象山步道，晚上去鼎泰豐 101店吃小籠包。", AppPreferences.preferences.getString("ARTICLE_SEARCH_TEXT", ""));
    }

    @Test
    public void clearEmptiesTheArticleAndAnEmptyArticleIsNotSearched() throws Exception {
        allowLocation();
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        View view = openTool(main, R.id.article_search_layout).getView();
        EditText text = view.findViewById(R.id.article_search_edit_text);
        text.setText("象山步道");
        view.findViewById(R.id.keyboard_left_card_view).performClick();
        assertEquals("", text.getText().toString());

        // The search runs on the now empty text. It must leave the list empty and the markers
        // unchanged.
        view.findViewById(R.id.keyboard_right_card_view).performClick();
        settle();
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.article_view_recycler_view)).getAdapter().getItemCount());
        assertEquals(List.of("台北101"), markers(map));
    }
}
