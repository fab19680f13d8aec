/*
 * Shows a title-less dialog with a transparent background that lists cloud spot search results in
 * a vertical list. The search response arrives as a serializable fragment argument: onCreate reads
 * it and onCreateView builds the list from it. Tapping a row reports the spot to a listener, then
 * closes the dialog in every case.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud.SearchSpotByKeywordFromCloud;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud.SearchSpotByKeywordFromCloudResponse;
import com.torvovik.tripforu.utility.SetUpLayoutManager;

public class SimilarSpotDialogFragment extends TripForUBaseDialogFragment {

    RecyclerView similarSpotRecyclerView;

    private OnSimilarSpotPickedListener pickedListener;
    private SearchSpotByKeywordFromCloudResponse searchResponse;

    /**
     * The response must be stored in the arguments under this key; otherwise searchResponse stays
     * null.
     */
    private static String searchSpotArgKey = "search_spot_by_keyword_from_cloud";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            searchResponse = (SearchSpotByKeywordFromCloudResponse) getArguments().getSerializable(searchSpotArgKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Removes the dialog's title bar and clears the window background, so only the inflated
        // layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_similar_spot, container, false);

        similarSpotRecyclerView = (RecyclerView) view.findViewById(R.id.similarSpotRecyclerView);

        // setUpAdapter reads searchResponse, so it relies on onCreate having already read the
        // arguments.
        setUpLayoutManager();
        setUpAdapter();

        return view;
    }

    private void setUpLayoutManager() {
        SetUpLayoutManager.setupVertical(getActivity(), similarSpotRecyclerView);
    }

    private void setUpAdapter() {
        // Each row of the list is one entry of the response's cloudSpots, in the same order.
        SimilarSpotAdapter adapter = new SimilarSpotAdapter(searchResponse.cloudSpots);
        similarSpotRecyclerView.setAdapter(adapter);

        adapter.setOnSpotClickListener(new SimilarSpotAdapter.OnSpotClickListener() {
            @Override
            public void onSpotClick(int position, SearchSpotByKeywordFromCloud spotByKeywordFromCloud) {
                // pickedListener falls back to the hosting activity when it implements the
                // interface; without a listener the tap only closes the dialog.
                if (pickedListener == null && getActivity() instanceof OnSimilarSpotPickedListener) {
                    pickedListener = (OnSimilarSpotPickedListener) getActivity();
                }
                if (pickedListener != null) {
                    pickedListener.onSimilarSpotPicked(spotByKeywordFromCloud);
                }
                dismiss();
            }
        });
    }

    public interface OnSimilarSpotPickedListener {
        void onSimilarSpotPicked(SearchSpotByKeywordFromCloud spotByKeywordFromCloud);
    }
}
