/*
 * Lists the text generator's candidate spots in a staggered grid and opens details for a tapped
 * spot. A tap records the adapter position and fetches full details through QuerySpotData. On
 * success the detail dialog opens and a SpotChosenEvent is posted on the default EventBus. When
 * that dialog reports an AddSpot toggle, the new enabled flag is written back into the list entry
 * and the grid is refreshed.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.v4_itinerary.editMode.QuerySpotData;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event.SpotChosenEvent;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TextGeneratorSpotFragment extends TripForUBaseFragment {
    /**
     * Bundle key for the spot list. The list is cast to Serializable, so the List given to
     * newInstance must itself be serializable or the cast throws.
     */
    private static String SPOT_LIST_KEY = "travel_point_list";
    RecyclerView recyclerView;
    private List<SpotDetail> spotList;
    private TextGeneratorSpotAdapter adapter;
    /**
     * Adapter position of the last tapped spot, read later when the detail dialog reports a
     * toggle.
     */
    private int currentPosition;
    private QuerySpotData querySpotData;
    private EventBus eventBus;

    public static TextGeneratorSpotFragment newInstance(List<SpotDetail> spotList) {
        TextGeneratorSpotFragment fragment = new TextGeneratorSpotFragment();
        Bundle args = new Bundle();
        args.putSerializable(SPOT_LIST_KEY, (Serializable) spotList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        querySpotData = new QuerySpotData();
        eventBus = EventBus.getDefault();

        if (getArguments() != null) {
            spotList = (List<SpotDetail>) getArguments().getSerializable(SPOT_LIST_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_spot, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.spotListRecyclerView);
        setupLayoutManager();
        initSpotList();
        return rootView;
    }

    private void setupLayoutManager() {
        SetUpLayoutManager.setupStaggeredGrid(recyclerView);
    }

    private void initSpotList() {
        populateAdapter();
    }

    private void populateAdapter() {
        // Detaches any old adapter and reapplies the staggered layout before a new adapter is
        // attached, so repopulating starts from a fresh layout.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        SetUpLayoutManager.setupStaggeredGrid(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);

        // The host activity's intent action is handed to the adapter. The detail dialogs below
        // also read it, and showSpotDetailDialog calls equals on it, so it must be non-null.
        adapter = new TextGeneratorSpotAdapter(getActivity(), spotList, getActivity().getIntent().getAction());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TextGeneratorSpotAdapter.SpotItemClickListener() {
            @Override
            public void onItemClick(int position, SpotDetail spotDetail) {
                // The position is kept so the toggle callback knows which entry to update. Passing
                // all three flags as true routes the tap to the text generator dialog.
                currentPosition = position;
                querySpot(spotDetail.pointId, true, true, true);
            }
        });
    }

    /**
     * showDialog decides whether any dialog opens, textGenerator picks which one, and selected is
     * copied into the event. The event is posted after every successful query, with or without a
     * dialog.
     */
    public void querySpot(final String pointId, final boolean showDialog, final boolean selected, final boolean textGenerator) {
        showMessage("");
        querySpotData.querySpotDetail(pointId, new QuerySpotData.OnQuerySpotDetailListener() {
            @Override
            public void onSpotDetail(SpotDetail spotDetail) {
                if (showDialog) {

                    if(textGenerator){
                        // The checked state comes from the adapter rather than from the fetched
                        // detail, so the dialog starts with the grid's current selection.
                        boolean isChecked = adapter.isSpotChecked(pointId);
                        showTextGeneratorDetailDialog(spotDetail, isChecked);
                    }else{
                        showSpotDetailDialog(spotDetail);
                    }

                }

                SpotChosenEvent spotChosenEvent = new SpotChosenEvent();
                spotChosenEvent.setSpot(spotDetail);
                spotChosenEvent.setSelected(selected);
                eventBus.post(spotChosenEvent);

                hideProgress();
            }

            @Override
            public void onError(String errorMessage) {
                showErrorToast(errorMessage);
                hideProgress();
            }
        });
    }

    private void showSpotDetailDialog(SpotDetail spotDetail) {
        // Only these four intent actions open the generic dialog; any other action leaves the
        // query without a dialog.
        if (getActivity().getIntent().getAction().equals("ItineraryDetail") ||
                getActivity().getIntent().getAction().equals("TalentSuggest") ||
                getActivity().getIntent().getAction().equals("TextGenerator") ||
                getActivity().getIntent().getAction().equals("ArticleFindSpot")) {
            SpotDetailDialogFragment dialogFragment = SpotDetailDialogFragment.newInstance(spotDetail, getActivity().getIntent().getAction());
            dialogFragment.show(getFragmentManager(), "SpotDetail");
        }
    }

    private void showTextGeneratorDetailDialog(SpotDetail spotDetail, boolean isChecked) {
        // The fetched spot's enabled flag is overwritten with the grid's checked state before the
        // spot goes into the dialog's arguments.
        spotDetail.setEnabled(isChecked);
        TextGeneratorSpotDetailDialogFragment dialogFragment = TextGeneratorSpotDetailDialogFragment.newInstance(spotDetail, getActivity().getIntent().getAction());
        dialogFragment.show(getFragmentManager(), "SpotDetail");
        // The listener is set right after show(). The dialog reads it only on an AddSpot click,
        // which comes later from the user.
        dialogFragment.setOnItemCheckedListener(new TextGeneratorSpotDetailDialogFragment.OnItemCheckedListener() {
            @Override
            public void onItemChecked(SpotDetail spotDetail) {
                boolean isChecked = spotDetail.enabled;
                // The list index is taken as one less than the adapter position, so a tap at
                // position 3 updates spotList entry 2.
                spotList.get(currentPosition - 1).setEnabled(isChecked);
                adapter.refresh();
            }
        });
        hideProgress();
    }
}
