package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.Api.ForuApi;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.PublishValvoVel;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;

import java.util.ArrayList;

/**
 * Published itineraries of other travellers (the "GetAllPublishValvoVelResponse" extra) in
 * NewStrokePreviewAdapter's list, with a keyword filter; a tapped one is fetched and previewed
 * (StrokePreviewDialog), and a spot added from the preview goes to one of my itineraries.
 */
public class NewStrokePreviewActivity extends TripForUBaseActivity {

    private final ArrayList<PublishValvoVel> published = new ArrayList<>();
    private final ArrayList<StrokeRecyclerViewBaseItem> items = new ArrayList<>();
    private NewStrokePreviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stroke_preview);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "");
        GetAllPublishValvoVelResponse response = (GetAllPublishValvoVelResponse) getIntent().getSerializableExtra("GetAllPublishValvoVelResponse");
        if (response != null && response.publishTravelSchedules != null) {
            published.addAll(response.publishTravelSchedules);
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewStrokePreviewAdapter(this, items);
        adapter.setOnItemClickListener(new NewStrokePreviewAdapter.OnItemClickListener() {
            @Override
            public void onOptionSelected(int index, int option) {
                // No option bar is listed here.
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
        filter("");
    }

    private void filter(String keyword) {
        items.clear();
        for (PublishValvoVel itinerary : published) {
            if (keyword.isEmpty() || (itinerary.valvoVelName != null && itinerary.valvoVelName.contains(keyword))) {
                items.add(new StrokePreViewItem(2, itinerary));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void preview(final String id, final String name) {
        showProgressDialog("");
        GCD.dispatch("back", new Block() {
            @Override
            public void execute() {
                final GetItineraryDetailResponse response = ForuApi.getValvoVelInfo(
                        TripForUApplication.getMemberId(), TripForUApplication.getAccount(), id, true);
                GCD.dispatch("main", new Block() {
                    @Override
                    public void execute() {
                        dismissProgressDialog();
                        if (response.isOk()) {
                            StrokePreviewDialog.newInstance(response, name, true).show(getSupportFragmentManager(), "StrokePreview");
                        } else {
                            showToast(response.message);
                        }
                    }
                });
            }
        });
    }

    /** The spot goes to the itinerary picked among mine, then to the add-spot dialog for its day. */
    public void addSpot(final SpotDetail spotDetail) {
        StrokeAddSpotDialogFragment dialog = StrokeAddSpotDialogFragment.newInstance(LocalDataController.getAllSchedules());
        dialog.setOnConfirmClickListener(new StrokeAddSpotDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirm(String scheduleId, int dayNumber) {
                AddSpotDialogFragment.newInstance(scheduleId, spotDetail, 0, false)
                        .show(getSupportFragmentManager(), "AddSpot");
            }
        });
        dialog.show(getSupportFragmentManager(), "StrokeAddSpot");
    }
}
