/*
 * Lets the user browse other travellers' published itineraries and reuse them. The adapter sees
 * one list, items, which is rebuilt from the three option rows followed by whichever entries in
 * published match the current keyword. A pick in an option row loads the next row's places and
 * searches the server again. The new results replace published and are filtered by the same
 * keyword. Server calls go through GCD's "back" queue, and their results are handled on "main",
 * where progress dialogs and toasts are shown.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.api.Callback.GetPlaceListCallback;
import com.torvovik.tripforu.api.Callback.PublishItineraryCallback;
import com.torvovik.tripforu.manager.Api.ForuApi;
import com.torvovik.tripforu.manager.DataManager;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.PublishValvoVel;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Published itineraries of other travellers (the "GetAllPublishValvoVelResponse" extra) in
 * NewStrokePreviewAdapter's list: its search bar filters by name, its three option rows
 * (country, city, district) search the published itineraries of the picked place; a tapped one is
 * fetched and previewed (StrokePreviewDialog), and a spot added from the preview goes to one of
 * my itineraries.
 */
public class NewStrokePreviewActivity extends TripForUBaseActivity {

    /**
     * published holds the latest server results before filtering. items is exactly what the
     * adapter shows.
     */
    private final ArrayList<PublishValvoVel> published = new ArrayList<>();
    private final ArrayList<StrokeRecyclerViewBaseItem> items = new ArrayList<>();
    private NewStrokePreviewAdapter adapter;
    /**
     * The country, city and district rows. They are built with 1, while itinerary rows are built
     * with 2, and they always sit at the front of items.
     */
    private final StrokeSelectionItem[] options = {new StrokeSelectionItem(1), new StrokeSelectionItem(1), new StrokeSelectionItem(1)};
    /**
     * The last keyword submitted. It is kept so that fresh search results are filtered the same
     * way as before.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stroke_preview);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "");
        GetAllPublishValvoVelResponse response = (GetAllPublishValvoVelResponse) getIntent().getSerializableExtra("GetAllPublishValvoVelResponse");
        // A missing response or list leaves published empty, so the screen shows only the option
        // rows.
        if (response != null && response.publishTravelSchedules != null) {
            published.addAll(response.publishTravelSchedules);
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewStrokePreviewAdapter(this, items);
        adapter.setOnItemClickListener(new NewStrokePreviewAdapter.OnItemClickListener() {
            @Override
            public void onOptionSelected(int index, int option) {
                choose(index, option);
            }

            @Override
            public void onKeywordSubmitted(String keyword) {
                filter(keyword);
            }

            @Override
            public void onStrokeSelected(String strokeId, String name) {
                preview(strokeId, name);
            }
        });
        list.setAdapter(adapter);
        for (StrokeSelectionItem row : options) {
            row.resetToAll();
        }
        // Fills the list from the extra straight away, before any place list has loaded.
        filter("");
        // Loads the first row, the countries, under parent "1".
        loadOptions(0, "1");
    }

    /**
     * The option rows (country, city, district; each "all" first): a pick clears the rows below it, lists the
     * picked place's cities or districts in the next row and searches the published itineraries again.
     */
    private void choose(int row, int position) {
        // Resets every row below the picked one to "all" at index 0. Otherwise a city or district
        // from the old country would still be sent in the search.
        options[row].setSelectedId(position);
        for (int below = row + 1; below < options.length; below++) {
            options[below].resetToAll();
            options[below].setSelectedId(0);
        }
        // An area id of 0 loads no next row and goes into the search as an empty string. For
        // example, picking a country with id 5 in row 0 resets rows 1 and 2, loads row 1 under
        // parent "5" and searches with ("5", "", "").
        int areaId = options[row].getAreaId(position);
        // Row 2, the district row, is the last one, so it has no next row to load.
        if (row < 2 && areaId != 0) {
            loadOptions(row + 1, String.valueOf(areaId));
        }
        adapter.notifyDataSetChanged();
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            int id = options[i].getAreaId(options[i].selectedId);
            ids[i] = id == 0 ? "" : String.valueOf(id);
        }
        showProgressDialog("");
        new PublishItineraryCallback("2").searchItinerary(ids[0], ids[1], ids[2], new PublishItineraryCallback.OnGetAllPublishItineraryListener() {
            @Override
            public void onResult(GetAllPublishValvoVelResponse response) {
                dismissProgressDialog();
                published.clear();
                published.addAll(response.publishTravelSchedules);
                // Applies the saved keyword, so a search does not undo the user's name filter.
                filter(keyword);
            }

            @Override
            public void onError(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /** Fills an option row with the places under parentId (the countries for row 0). */
    private void loadOptions(final int row, String parentId) {
        GetPlaceListCallback places = new GetPlaceListCallback(parentId);
        GetPlaceListCallback.OnGetPlaceListener listener = new GetPlaceListCallback.OnGetPlaceListener() {
            @Override
            public void onSuccess(List<ForuArea> areas) {
                // Appends the places to the row, then refreshes only that row.
                options[row].addAreas(areas);
                // The adapter shows each option row one position after its index in items, so row
                // 0 is refreshed at position 1.
                adapter.notifyItemChanged(row + 1);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };
        // The row number decides whether countries, cities or districts are loaded under parentId.
        if (row == 0) places.loadCountries(listener);
        else if (row == 1) places.loadCities(listener);
        else places.loadDistricts(listener);
    }

    /**
     * Rebuilds items from scratch every time. The option rows always stay. An empty keyword keeps
     * every itinerary, and otherwise only names containing the keyword are kept, with case
     * counted. For example, "Tok" matches "Tokyo trip" but not "tokyo". A null name only shows
     * when the keyword is empty.
     */
    private void filter(String keyword) {
        this.keyword = keyword;
        items.clear();
        items.addAll(Arrays.asList(options));
        for (PublishValvoVel itinerary : published) {
            if (keyword.isEmpty() || (itinerary.valvoVelName != null && itinerary.valvoVelName.contains(keyword))) {
                items.add(new StrokePreViewItem(2, itinerary));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the tapped itinerary's details, then opens the preview dialog.
     */
    private void preview(final String id, final String name) {
        showProgressDialog("");
        GCD.dispatch("back", new Block() {
            @Override
            public void execute() {
                // Runs on the "back" queue. Only the dialog and toast work is dispatched back to
                // "main".
                final GetItineraryDetailResponse response = ForuApi.getValvoVelInfo(
                        TripForUApplication.getMemberId(), TripForUApplication.getAccount(), id, true);
                GCD.dispatch("main", new Block() {
                    @Override
                    public void execute() {
                        // The progress dialog is closed before the result is checked, so it closes
                        // on failure too.
                        dismissProgressDialog();
                        if (response.isOk()) {
                            StrokePreviewDialog dialog = StrokePreviewDialog.newInstance(response, name, true);
                            // previewListener below handles the preview's buttons.
                            dialog.setOnConfirmClickListener(previewListener);
                            dialog.show(getSupportFragmentManager(), "StrokePreview");
                        } else {
                            showToast(response.message);
                        }
                    }
                });
            }
        });
    }

    /**
     * The preview's buttons: a stop opens its spot (whose "add" comes back to addSpot), "download" copies the itinerary
     * to mine, "share" sends its name and dates.
     */
    private final StrokePreviewDialog.OnConfirmClickListener previewListener = new StrokePreviewDialog.OnConfirmClickListener() {
        @Override
        public void onItemSelected(ScheduleDetail detail) {
            SpotDetailDialogFragment.newInstance(detail.spot, "StrokePreview").show(getSupportFragmentManager(), "SpotDetail");
        }

        @Override
        public void onTitleSelected(final String scheduleId) {
            GCD.dispatch("back", new Block() {
                @Override
                public void execute() {
                    // Asks the server to copy the itinerary. The outcome only shows as a toast,
                    // and no progress dialog is shown meanwhile.
                    final GetItineraryDetailResponse copied = ForuApi.copyValvoVel(TripForUApplication.getMemberId(),
                            TripForUApplication.getAccount(), scheduleId, true, false, true);
                    GCD.dispatch("main", new Block() {
                        @Override
                        public void execute() {
                            showToast(getString(copied.isOk() ? R.string.copy_message : R.string.copy_fail_message));
                        }
                    });
                }
            });
        }

        @Override
        public void onScheduleChosen(MySchedule schedule) {
            // The shared text is the title, a space, then the start and end dates joined by " ~ ".
            // For example, a title "Spring" gives "Spring <start> ~ <end>".
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, schedule.title + " " + schedule.startDate + " ~ " + schedule.endDate);
            startActivity(Intent.createChooser(share, null));
        }

        // Closing the preview needs no extra work here.
        @Override
        public void onClose() {
        }
    };

    /**
     * The spot goes to the itinerary and day picked among mine, then to the add-spot dialog with that day chosen. The
     * dialog's new-itinerary entry ("0") stands for a new two-day itinerary (from today, named after the spot), made on
     * the server and brought into Realm as the older sync does.
     */
    public void addSpot(final SpotDetail spotDetail) {
        // Offers every itinerary stored on the device.
        StrokeAddSpotDialogFragment dialog = StrokeAddSpotDialogFragment.newInstance(LocalDataController.getAllSchedules());
        dialog.setOnConfirmClickListener(new StrokeAddSpotDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirm(String scheduleId, final int dayNumber) {
                // Any real itinerary id goes straight to the add-spot dialog with the chosen day.
                if (!scheduleId.equals("0")) {
                    addSpot(spotDetail, scheduleId, dayNumber);
                    return;
                }
                showProgressDialog("");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        // The new itinerary is named after the spot and runs from today to the day
                        // after.
                        final GetItineraryDetailResponse made = DataManager.getInstance().addItinerary(spotDetail.getName(),
                                DateCalculator.getTodayString(), DateCalculator.getDateAfterDays(1));
                        if (made.isSuccess()) {
                            // Reloads the new itinerary on the "back" queue before switching to
                            // "main", so the add-spot step below can find it on the device.
                            DataManager.reloadSchedule(made.valvoVelInfo.valvoVelId);
                        }
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                dismissProgressDialog();
                                if (made.isSuccess()) {
                                    // The day chosen for the new itinerary is applied in the same
                                    // way as for an existing one.
                                    addSpot(spotDetail, made.valvoVelInfo.valvoVelId, dayNumber);
                                } else {
                                    showToast(made.message);
                                }
                            }
                        });
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "StrokeAddSpot");
    }

    private void addSpot(SpotDetail spotDetail, String scheduleId, final int dayNumber) {
        // The add-spot dialog adds to ScheduleManager's itinerary: the one picked.
        ScheduleManager.setSchedule(LocalDataController.getSchedule(scheduleId));
        AddSpotDialogFragment add = AddSpotDialogFragment.newInstance(scheduleId, spotDetail, 0, false);
        add.setOnConfirmClickListener(new AddSpotDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                showToast(getString(R.string.success_add));
            }
        });
        add.show(getSupportFragmentManager(), "AddSpot");
        // show only commits the dialog transaction. Running it now creates the dialog's view, and
        // requireView would fail without this.
        getSupportFragmentManager().executePendingTransactions();
        // The day picked here is chosen in the add dialog, as a tap on it does (the dialog keeps its days).
        final RecyclerView days = add.requireView().findViewById(R.id.dayNumberRecyclerView);
        // dayNumber counts from 1 while adapter positions count from 0, so day 3 is position 2.
        // Scrolling first lets that row be laid out.
        days.scrollToPosition(dayNumber - 1);
        // Posting waits until the scroll has been laid out, so the row's holder can exist.
        days.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder holder = days.findViewHolderForAdapterPosition(dayNumber - 1);
                // If the row still has no holder, no day is chosen and the dialog keeps its own
                // default.
                if (holder != null) {
                    holder.itemView.findViewById(R.id.dayNumberText).performClick();
                }
            }
        });
    }
}
