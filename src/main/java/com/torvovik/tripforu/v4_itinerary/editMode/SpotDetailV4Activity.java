/*
 * onCreate reads the shown object from ObjectManager and the option bits from the intent. It then
 * builds the row of option buttons and the tab fragments. Each fragment is kept in the tabs list
 * at the same position as its tab, and selecting a tab swaps that fragment into the container.
 * When the edit tab exists, its SpotDetailEditItem collects the edits, and onPause writes each
 * changed group back through ScheduleManager.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.deeplink.DeepLinkGenerator;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.portraitEdit.GetAddFavorite;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.shareItinerary.ShareItineraryTextGenerator;
import com.torvovik.tripforu.v4_itinerary.BaseWebViewActivity;
import com.torvovik.tripforu.v4_itinerary.SpotDetailEditItem;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;

import java.util.ArrayList;

/**
 * The older version's spot detail: the spot (or itinerary stop) its caller put in ObjectManager,
 * in tabs: info, edit (a stop, when "OPTION_BTN_FLAG" has bit 8, which only the day editor's 79
 * sets), custom edit (a spot of the traveller's own), map and products. Over the tabs, the options the
 * flag's bits ask for (the callers' values: 39 for a found spot, 135 for a picked one, 71 and 79 for a
 * stop already in the itinerary): 1 favourite, 2 web search and share, 4 navigation, 32 or 128 adding
 * the spot to days of the itinerary being edited (ScheduleManager's), as the spot dialogs do.
 */
public class SpotDetailV4Activity extends TripForUBaseActivity {

    /**
     * The index in this list matches the tab position, because addTab appends to both the list and
     * the TabLayout in the same order; onTabSelected depends on that.
     */
    private final ArrayList<Fragment> tabs = new ArrayList<>();
    /**
     * Set only when the edit tab is built, so null tells onPause that there is nothing to save.
     */
    private SpotDetailEditItem editItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_detail_v4);
        // If the flag is missing it is 0, which gives no option buttons and no edit tab.
        int optionFlag = getIntent().getIntExtra("OPTION_BTN_FLAG", 0);
        // The first object is either a ScheduleDetail, whose spot is shown, or a SpotDetail
        // itself; any other type makes the cast on the next line throw.
        Object object = ObjectManager.getFirstObject();
        ScheduleDetail schedule = object instanceof ScheduleDetail ? (ScheduleDetail) object : null;
        SpotDetail spot = schedule != null ? schedule.spot : (SpotDetail) object;
        // A stop is titled with its category and a plain spot with its name; a later alias edit
        // replaces this title.
        setupToolbar((Toolbar) findViewById(R.id.toolbar), schedule != null ? schedule.category : spot.name);

        addOptions((LinearLayout) findViewById(R.id.optionLayout), optionFlag, spot);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The info tab is always added first. Its links open in BaseWebViewActivity with the same
        // TB_TITLE and TB_URL extras that the Search option uses.
        addTab(tabLayout, "Info", SpotdetailInfoFragment.newInstance(spot, this, new SpotdetailInfoFragment.OnItemClickListener() {
            @Override
            public void onItemClick(String category, String url) {
                Intent intent = new Intent(SpotDetailV4Activity.this, BaseWebViewActivity.class);
                intent.putExtra("TB_TITLE", category);
                intent.putExtra("TB_URL", url);
                startActivity(intent);
            }
        }));
        // Both a stop and bit 8 are required. For example, 79 (64+8+4+2+1) has the bit, but 71
        // (64+4+2+1) does not.
        if (schedule != null && (optionFlag & 8) != 0) {
            editItem = new SpotDetailEditItem(schedule);
            SpotdetailEditFragment edit = SpotdetailEditFragment.newInstance(editItem, this);
            // Each alias change retitles the action bar at once, not when the screen is left.
            edit.setAliasChangeListener(new SpotdetailEditFragment.OnAliasChangeListener() {
                @Override
                public void onAliasChanged(String alias) {
                    getSupportActionBar().setTitle(alias);
                }
            });
            addTab(tabLayout, "Edit", edit);
        }
        // The custom tab appears only when the spot's index equals the ordinal of
        // SpotSourceCustom.
        if (spot.index == SpotDetail.SpotSource.SpotSourceCustom.ordinal()) {
            addTab(tabLayout, "Custom", SpotdetailCustomEditFragment.newInstance(spot, this, new SpotdetailCustomEditFragment.OnItemClickListener() { }));
        }
        addTab(tabLayout, "Map", SpotdetailMapFragment.newInstance(this, new LatLng(spot.latitude, spot.longitude)));
        addTab(tabLayout, "Products", SpotdetailProductFragment.newInstance(this, new SpotdetailProductFragment.OnItemClickListener() { }));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fragments are kept in the tabs list and reused, so reselecting a tab replaces
                // the container with the same instance.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, tabs.get(tab.getPosition())).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tabs were added unselected, so the listener has not fired yet; the info fragment is
        // placed in the container directly.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tabs.get(0)).commit();
    }

    /**
     * Leaving the screen saves what the edit tab changed (its item keeps the edits, the stop its
     * values), as the stop editor saves on dismiss: through ScheduleManager to Realm and the server.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Without an edit tab nothing could have changed.
        if (editItem == null) {
            return;
        }
        ScheduleDetail schedule = editItem.schedule;
        boolean changed = false;
        if (schedule.endTime == 1 && editItem.isDurationChanged()) {
            schedule.sortOrder = editItem.originalDuration;
            ScheduleManager.setDayStartTime(schedule.startTime - 1, editItem.originalDuration);
            changed = true;
        }
        // Each group of edits is sent in one call that passes the stop together with the values it
        // had before editing.
        if (editItem.isNoteChanged() || editItem.isStartChanged() || editItem.isEndChanged()) {
            ScheduleManager.updateDetailInfo(schedule, editItem.originalNote, editItem.originalStartTime, editItem.originalEndTime);
            changed = true;
        }
        if (editItem.isFlagZChanged() || editItem.isPriorityChanged()) {
            ScheduleManager.updateDetailFixedTime(schedule, editItem.originalPriority, editItem.originalFlagZ);
            changed = true;
        }
        if (editItem.isFlagCChanged() || editItem.isSequenceChanged()) {
            ScheduleManager.updateDetailBreak(schedule, editItem.originalSequence, editItem.originalFlagC);
            changed = true;
        }
        // Validation runs once, and only after at least one update was sent.
        if (changed) {
            ScheduleManager.validateDetails();
        }
    }

    /**
     * Each bit adds its views in a fixed order: favourite, search, share, navigate, add. For
     * example, 39 (32+4+2+1) and 135 (128+4+2+1) both give all five, while bits 8 and 64 add
     * nothing here.
     */
    private void addOptions(LinearLayout options, int flag, final SpotDetail spot) {
        if ((flag & 1) != 0) {
            final ImageButton favorite = new ImageButton(this);
            favorite.setId(R.id.favoriteButton);
            favorite.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
            favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button itself is passed along together with the spot. An index of 0
                    // toggles the Foru favourite; any other index toggles the Google one.
                    GetAddFavorite favorites = new GetAddFavorite(SpotDetailV4Activity.this, spot, favorite);
                    if (spot.getIndex() == 0) favorites.toggleForuFavorite();
                    else favorites.toggleGoogleFavorite();
                }
            });
            options.addView(favorite);
        }
        if ((flag & 2) != 0) {
            // The spot name is URI-encoded, so spaces and symbols stay inside the query parameter.
            option(options, "Search", new Intent(this, BaseWebViewActivity.class).putExtra("TB_TITLE", "")
                    .putExtra("TB_URL", "https://www.google.com.tw/search?q=" + Uri.encode(spot.name)));
            options.addView(button("Share", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing waits for the place deep link. On success the plain-text share goes
                    // through a chooser; on failure the message is shown as a toast.
                    DeepLinkGenerator.generatePlaceLink(SpotDetailV4Activity.this, spot.pointId, null, new DeepLinkGenerator.OnLinkGenerateCallback() {
                        @Override
                        public void onLinkGenerated(String url) {
                            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                                    new ShareItineraryTextGenerator(SpotDetailV4Activity.this).buildSpotShareText(spot.name, url));
                            startActivity(Intent.createChooser(send, "Share"));
                        }

                        @Override
                        public void onLinkFailed(String message) {
                            showToast(message);
                        }
                    });
                }
            }));
        }
        if ((flag & 4) != 0) {
            option(options, "Navigate", new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + spot.latitude + "," + spot.longitude)));
        }
        // The edited schedule is checked while the button is built and read again on each click to
        // get its scheduleId.
        if ((flag & (32 | 128)) != 0 && ScheduleManager.getSchedule() != null) {
            options.addView(button("Add", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddSpotDialogFragment add = AddSpotDialogFragment.newInstance(ScheduleManager.getSchedule().scheduleId, spot, 0, false);
                    add.setOnConfirmClickListener(new AddSpotDialogFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirming the addition closes this screen.
                            finish();
                        }
                    });
                    add.show(getSupportFragmentManager(), "AddSpot");
                }
            }));
        }
    }

    /**
     * The intent is built once, when the option is created, and started again on every tap.
     */
    private void option(LinearLayout options, String label, final Intent intent) {
        options.addView(button(label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        }));
    }

    private Button button(String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * The tab is added unselected so that building the tabs does not trigger the replace in
     * onTabSelected.
     */
    private void addTab(TabLayout tabLayout, String title, Fragment fragment) {
        tabs.add(fragment);
        tabLayout.addTab(tabLayout.newTab().setText(title), false);
    }
}
