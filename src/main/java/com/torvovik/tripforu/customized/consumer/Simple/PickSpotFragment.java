/*
 * Shows one category page of suggested spots in a two-column grid and keeps each spot's check mark
 * in step with the itinerary. The target request code the host sets picks the category, both for
 * the adapter and for the request. loadSpots sends that code with the current country, city, area
 * and itinerary id, then refills the spots list the adapter was given. Place changes come in
 * through updatePlace, which reloads, or through a destination event, which does not. Add and
 * delete events flip the matching spot's check mark and detail id, then redraw the grid.
 */
package com.torvovik.tripforu.customized.consumer.Simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.customized.consumer.Simple.Event.CreateCustomizedItineraryEvent;
import com.torvovik.tripforu.customized.consumer.Simple.Event.GetDestinationEvent;
import com.torvovik.tripforu.customized.consumer.Simple.Event.PickedSpotAddEvent;
import com.torvovik.tripforu.customized.consumer.Simple.Event.PickedSpotDeleteEvent;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel.TravelPointInfoByOTAByGeoLevel;
import com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel.TravelPointInfoByOTAByGeoLevelResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of SuggestPickSpotFragment: the suggested spots of one category (the pager's request
 * code: 1 food, 2 shopping, 3 hotel, 4 spot) in the chosen country, city and district, two
 * columns, the ones already in the itinerary checked. A tap opens PickedSpotDialogFragment, whose
 * add and delete events check and uncheck the spot here.
 */
public class PickSpotFragment extends TripForUBaseFragment {

    /**
     * Starts as the "itinerary_id" argument and is replaced by CreateCustomizedItineraryEvent. It
     * is sent with every load and passed to the dialog on each tap.
     */
    private String itineraryId;
    /** The host's first place (country 1, city 1, no district) until updatePlace or a destination. */
    private String countryId = "1";
    private String cityId = "1";
    private String areaId = "";
    /**
     * Handed to the adapter at view creation. Loads clear and refill this same list rather than
     * assigning a new one, so the adapter's reference stays the one it was built with.
     */
    private final List<TravelPointInfoByOTAByGeoLevel> spots = new ArrayList<>();
    private SuggestPickSpotAdapter adapter;

    /**
     * The argument key written here is the one onCreate reads back.
     */
    public static PickSpotFragment newInstance(String itineraryId) {
        PickSpotFragment fragment = new PickSpotFragment();
        Bundle args = new Bundle();
        args.putString("itinerary_id", itineraryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance, because the arguments are read here
        // without a null check.
        itineraryId = getArguments().getString("itinerary_id");
        // Registered from onCreate to onDestroy, so events are received for the fragment's whole
        // life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // Two vertical columns, with items packed staggered by their own heights.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The target request code is the category the host assigned. The adapter gets it here, and
        // loadSpots sends it as text, e.g. code 4 becomes "4".
        adapter = new SuggestPickSpotAdapter(getContext(), getTargetRequestCode(), spots);
        adapter.setListener(new SuggestPickSpotAdapter.OnPickSpotClickListener() {
            @Override
            public void onSpotClick(int position, TravelPointInfoByOTAByGeoLevel spot) {
                // isChecked may be null; Boolean.TRUE.equals turns null into false, so an unpicked
                // spot opens the dialog unchecked.
                PickedSpotDialogFragment.newInstance(itineraryId, spot.pointId, spot.matchValvoVelDetailId,
                        Boolean.TRUE.equals(spot.isChecked), spot.name, spot.url).show(getFragmentManager(), "PickedSpot");
            }
        });
        recyclerView.setAdapter(adapter);
        // Every view creation starts a fresh load with the current place and itinerary.
        loadSpots();
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Replaces all three place ids together and reloads at once.
     */
    public void updatePlace(String countryId, String cityId, String areaId) {
        this.countryId = countryId;
        this.cityId = cityId;
        this.areaId = areaId;
        loadSpots();
    }

    private void loadSpots() {
        // The arguments go in this order: category, country, city, area, itinerary id.
        RetrofitClient.createForuApi().getTravelPointInfoByOTAByGeoLevel(String.valueOf(getTargetRequestCode()),
                countryId, cityId, areaId, itineraryId).enqueue(new Callback<TravelPointInfoByOTAByGeoLevelResponse>() {
            @Override
            public void onResponse(Call<TravelPointInfoByOTAByGeoLevelResponse> call, Response<TravelPointInfoByOTAByGeoLevelResponse> response) {
                TravelPointInfoByOTAByGeoLevelResponse body = response.body();
                // A missing body shows the HTTP message, and a body whose status is not 200 shows
                // the server's message. In both cases the grid keeps its previous spots.
                if (body == null || body.status != 200) {
                    showMessage(body == null ? response.message() : body.message);
                    return;
                }
                // The old spots are cleared even when pointInfoList is null, so a 200 answer with
                // no list leaves an empty grid.
                spots.clear();
                if (body.pointInfoList != null) {
                    spots.addAll(body.pointInfoList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<TravelPointInfoByOTAByGeoLevelResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's text and leave the current
                // spots in place.
                showMessage(t.toString());
            }
        });
    }

    @Subscribe
    public void onDestinationEvent(GetDestinationEvent event) {
        // Only the country changes; city and area keep their earlier values, and no reload happens
        // until the next loadSpots.
        countryId = event.getDestinationId();
    }

    @Subscribe
    public void onCreateItineraryEvent(CreateCustomizedItineraryEvent event) {
        // Only later requests and dialogs use the new id; check marks already loaded are not
        // refreshed.
        itineraryId = event.getItineraryId();
    }

    @Subscribe
    public void onPickedSpotAddEvent(PickedSpotAddEvent event) {
        // Each page registers separately, so every page gets the event. Only the page whose
        // adapter holds this spot id finds it; the others get null and ignore the event.
        TravelPointInfoByOTAByGeoLevel spot = adapter.findSpotById(event.getSpotId());
        if (spot != null) {
            // Setting both values makes the next tap open the dialog checked and holding the new
            // detail id.
            spot.setIsChecked(true);
            spot.setMatchValvoVelDetailId(event.getItineraryDetailId());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onPickedSpotDeleteEvent(PickedSpotDeleteEvent event) {
        TravelPointInfoByOTAByGeoLevel spot = adapter.findSpotById(event.getSpotId());
        if (spot != null) {
            spot.setIsChecked(false);
            // The detail id is cleared together with the check, so a later tap passes null for it.
            spot.setMatchValvoVelDetailId(null);
            adapter.notifyDataSetChanged();
        }
    }
}
