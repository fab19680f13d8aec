/*
 * Helpers for the POI map tests, layered on AppHost: granting location, opening the Explore tab,
 * reading marker titles, tapping list rows by adapter position, typing searches, opening tool
 * dialogs and putting a photo in the media store. row() measures and lays out the list after
 * scrolling, and tap() builds on it. The Gallery provider answers every query with exactly one
 * row, so the gallery pages see one JPEG.
 */
package com.torvovik.tripforu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

/** What the POI map's tests share: the Explore tab, its markers and search, taps on list rows, the tool dialog, the photos. */
public abstract class PoiMapHost extends AppHost {

    static void allowLocation() {
        // Grants fine and coarse location to the application. Tests call it before launch() so the
        // map may use the device's location.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** Taps the Explore tab of the main screen and waits for its first places. */
    static SearchPoiMapFragment openMap(Activity main) throws Exception {
        return (SearchPoiMapFragment) tab(main, R.id.navigation_bar_searchPoi);
    }

    static List<String> markers(SearchPoiMapFragment map) {
        // Titles come in getMarkers() order, and the tests compare them as ordered lists.
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMapController().getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** The fragment added last over the activity (the open dialog fragment). */
    static Fragment top(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Throws IndexOutOfBoundsException when no fragment has been added.
        return fragments.get(fragments.size() - 1);
    }

    /** The row at this position of a list, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll. Measuring at the list's current size and laying
        // it out applies the scroll at once, so a holder exists for the position. Without this,
        // findViewHolderForAdapterPosition returns null and itemView throws NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls a list to a row and taps the view with this id in it. */
    static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (row.getId() == id ? row : row.findViewById(id)).performClick();
    }

    /** Types a search into the map's search field and presses Enter. */
    static void search(Activity main, String text) throws Exception {
        EditText field = main.findViewById(R.id.search_map_search_edit_view);
        // Focus, then the text, then a full Enter press of down and up, as a keyboard sends it.
        // settle() follows, so callers can read the markers straight away.
        field.requestFocus();
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** Taps the map's tool button, then one entry of the tool dialog; returns the dialog fragment it opens. */
    static Fragment openTool(Activity main, int entry) throws Exception {
        // The tool button opens a plain dialog and the entry is clicked inside it. The fragment
        // that entry opens is the one added last, so top() returns it.
        main.findViewById(R.id.search_map_tool_bar_card_view).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        settle();
        return top(main);
    }

    /** Puts one photo in the phone's media store, where the gallery pages look. */
    static void gallery(File photo) {
        // Registers the provider under MediaStore's authority in Robolectric's content resolver,
        // so media store queries reach Gallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery(photo));
    }

    /** The phone's media store, holding one JPEG. */
    static final class Gallery extends ContentProvider {
        final File photo;

        Gallery(File photo) {
            this.photo = photo;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns and one row. Path, bucket, display name
            // and MIME type get real values, and every other column gets 1, whatever the uri,
            // selection or order. A null projection throws NullPointerException here.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Files.FileColumns.DATA: row[i] = photo.getPath(); break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    case MediaStore.Files.FileColumns.DISPLAY_NAME: row[i] = photo.getName(); break;
                    case MediaStore.Files.FileColumns.MIME_TYPE: row[i] = "image/jpeg"; break;
                    default: row[i] = 1;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        /**
         * The type, insert, delete and update calls below return null or 0 and change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
