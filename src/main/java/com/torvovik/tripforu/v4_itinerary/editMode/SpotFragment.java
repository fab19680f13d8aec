/*
 * Lists travel spots of one category in a staggered grid and reports loads and picks on the
 * default EventBus. newInstance packs the search area into arguments. onCreate unpacks them and
 * turns the target request code into a search type, a category name and a place-type filter.
 * onCreateView starts a search only when that code is one above the requestCode given to
 * newInstance. Each search shows a progress dialog, stores its results in spotList, posts a
 * SpotDataLoadedEvent and hands the list to showSpots, which builds the adapter and closes the
 * dialog; a tap on a spot goes through chooseSpot, which opens the detail screen and posts a
 * SpotChosenEvent.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.FacebookSdk;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.schedule.portraitEdit.SpotAdapter;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event.SpotChosenEvent;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event.SpotDataLoadedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpotFragment extends TripForUBaseFragment {
    /**
     * Prefixes the exception text that chooseSpot shows when it catches a NullPointerException.
     */
    private String tag = "SpotFragment";

    RecyclerView recyclerView;
    private QuerySpotData querySpotData;

    private String countryId, cityId, districtId;
    private double latitude, longitude;
    private double edgeLatitude, edgeLongitude;
    private float zoomLevel;
    private String searchTypes;
    private int requestCode;
    private String categoryName;
    private SpotDetail spotDetail;
    private boolean useKeywordSearch;
    private int searchType;

    private EventBus eventBus;
    /**
     * Set only by newInstance, as a field and not in the arguments; launchSpotDetail reads it to
     * pick the OPTION_BTN_FLAG value.
     */
    private boolean useAlternateOptions = false;
    /**
     * Starts empty; each search replaces it with its results, except keyword mode in
     * searchSpotsByMap, which appends to it.
     */
    private List<SpotDetail> spotList = new ArrayList<>();

    /**
     * Search inputs go into the arguments bundle that onCreate reads; useAlternateOption and
     * requestCode are set only on fields of the new instance.
     */
    public static SpotFragment newInstance(SpotDetail spot, String countryId,  String cityId, String districtId, double latitude, double longitude, double edgeLatitude, double edgeLongitude, float zoomLevel, boolean useKeywordSearch, boolean useAlternateOption, int requestCode) {

        SpotFragment spotFragment = new SpotFragment();
        Bundle args = new Bundle();
        args.putSerializable("spot", spot);
        args.putString("country_id", countryId);
        args.putString("city_id", cityId);
        args.putString("district_id", districtId);
        args.putDouble("latitude",latitude);
        args.putDouble("longitude", longitude);
        args.putDouble("edge_latitude", edgeLatitude);
        args.putDouble("edge_longitude", edgeLongitude);
        args.putFloat("zoom_level", zoomLevel);
        args.putBoolean("is_use_keyword_search", useKeywordSearch);
        spotFragment.setArguments(args);

        spotFragment.useAlternateOptions = useAlternateOption;
        spotFragment.requestCode = requestCode;
        return spotFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        querySpotData = new QuerySpotData();
        eventBus = EventBus.getDefault();

        if(getArguments() != null) {
            spotDetail = (SpotDetail) getArguments().getSerializable("spot");
            countryId = getArguments().getString("country_id");
            cityId = getArguments().getString("city_id");
            districtId = getArguments().getString("district_id");
            latitude = getArguments().getDouble("latitude");
            longitude = getArguments().getDouble("longitude");
            edgeLatitude = getArguments().getDouble("edge_latitude");
            edgeLongitude = getArguments().getDouble("edge_longitude");
            zoomLevel = getArguments().getFloat("zoom_level");
            useKeywordSearch = getArguments().getBoolean("is_use_keyword_search");
        }

        // The target request code picks the category: 1 gives spot (searchType 4, filter
        // stadium|food|bar), 2 gives food (1, restaurant), 3 gives shopping (2, shopping_mall), 4
        // gives hotel (3, lodging) and 5 gives favorite (5, empty filter). Codes outside 1 to 5
        // leave all three fields unset.
        switch (getTargetRequestCode()) {
            case 1:
                searchType = 4;
                categoryName = "spot";
                searchTypes = "stadium|food|bar";
                break;
            case 2:
                searchType = 1;
                categoryName = "food";
                searchTypes = "restaurant";
                break;
            case 3:
                searchType = 2;
                categoryName = "shopping";
                searchTypes = "shopping_mall";
                break;
            case 4:
                searchType = 3;
                categoryName = "hotel";
                searchTypes = "lodging";
                break;
            case 5:
                searchType = 5;
                categoryName = "favorite";
                searchTypes = "";
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_spot, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.spotListRecyclerView);

        // Only the fragment whose target request code is requestCode + 1 loads now; for example,
        // requestCode 2 with target 3 loads shopping, while target 4 loads nothing. A countryId of
        // "0" always searches by map; otherwise keyword mode also uses the map search, and plain
        // mode queries by country, city and district.
        if (getTargetRequestCode() == requestCode + 1) {
            if (!this.countryId.equals("0")) {
                if (useKeywordSearch) {
                    searchSpotsByMap(latitude, longitude, edgeLatitude, edgeLongitude, zoomLevel);
                } else {
                    searchSpots();
                }

            } else {
                searchSpotsByMap(latitude, longitude, edgeLatitude, edgeLongitude, zoomLevel);
            }
        }

        return layout;
    }

    /**
     * Queries by the region ids and searchType. On success the list replaces spotList and is
     * posted with loaded false before it is shown; on error the message is shown and the dialog is
     * closed here, because showSpots is not reached.
     */
    public void searchSpots() {
        showProgressDialog(getResources().getString(R.string.searching_spot));

        querySpotData.queryTravelPointInfo(
                searchType,
                countryId,
                cityId,
                districtId,
                new QuerySpotData.OnQuerySpotListener() {
                    @Override
                    public void onSpots(@Nullable List<SpotDetail> spots) {
                        spotList = spots;

                        SpotDataLoadedEvent spotDataLoadedEvent = new SpotDataLoadedEvent();
                        spotDataLoadedEvent.setSpots(spots);
                        spotDataLoadedEvent.setLoaded(false);
                        eventBus.post(spotDataLoadedEvent);

                        showSpots(spots);
                    }

                    @Override
                    public void onError(@Nullable String message) {
                        showMessage(message);
                        dismissProgressDialog();
                    }
                }
        );
    }

    /**
     * Dispatches on searchType: 5 asks for favorites near the centre point only, while 1 to 4
     * query the map area with its edges, the zoom level and the place-type filter.
     */
    public void searchSpotsByMap(final double latitude, final double longitude, final double edgeLatitude, final double edgeLongitude, final float zoomLevel) {
        showProgressDialog(getResources().getString(R.string.searching_spot));
        switch (searchType) {
            case 5:
                // This is for favorite spots
                querySpotData.queryFavoritePoints(
                        latitude,
                        longitude,
                        new QuerySpotData.OnQuerySpotListener() {
                            @Override
                            public void onSpots(@Nullable List<SpotDetail> spots) {
                                spotList = spots;

                                // An empty favorites list still goes through showSpots below, so
                                // the grid is emptied and the dialog is closed after the notice.
                                if (spots.size() == 0) {
                                    showMessage(getResources().getString(R.string.there_is_no_favorite_spot));
                                }

                                SpotDataLoadedEvent spotDataLoadedEvent = new SpotDataLoadedEvent();
                                spotDataLoadedEvent.setSpots(spots);
                                spotDataLoadedEvent.setLoaded(false);
                                eventBus.post(spotDataLoadedEvent);

                                showSpots(spots);
                            }

                            @Override
                            public void onError(@Nullable String message) {
                                showMessage(message);
                                dismissProgressDialog();
                            }
                        }
                );
                break;
            // Case 4 resets categoryName to spot and falls through into the area query shared with
            // cases 1 to 3.
            case 4:
                categoryName = "spot";
            case 1:
            case 3:
            case 2:
                querySpotData.querySpot(
                        searchType,
                        latitude,
                        longitude,
                        edgeLatitude,
                        edgeLongitude,
                        zoomLevel,
                        searchTypes,
                        new QuerySpotData.OnQuerySpotListener() {
                            @Override
                            public void onSpots(@Nullable List<SpotDetail> spots) {
                                // In keyword mode the spot passed to newInstance goes first and
                                // the area results are appended to the current spotList; for
                                // example, an empty list and 5 results give 6 entries. Clearing
                                // the flag makes later searches replace the list instead.
                                if(useKeywordSearch) {
                                    spotList.add(spotDetail);
                                    spotList.addAll(spots);

                                    useKeywordSearch = false;
                                } else {
                                    spotList = spots;
                                }

                                // Unlike the other callbacks, this one posts and shows spotList,
                                // which holds the merged list in keyword mode.
                                SpotDataLoadedEvent spotDataLoadedEvent = new SpotDataLoadedEvent();
                                spotDataLoadedEvent.setSpots(spotList);
                                spotDataLoadedEvent.setLoaded(false);
                                eventBus.post(spotDataLoadedEvent);

                                showSpots(spotList);
                            }

                            @Override
                            public void onError(@Nullable String message) {
                                showMessage(message);
                                dismissProgressDialog();
                            }
                        }
                );
                break;
        }
    }

    /**
     * Searches by keyword around the given point and bounds; on success the category becomes
     * search, so the adapter that showSpots builds gets that name.
     */
    public void searchSpotsByKeyword(final double latitude, final double longitude, final double swLatLng, final double neLatLng, String keyword) {
        showProgressDialog(getResources().getString(R.string.searching_spot));
        querySpotData.querySpotByKeyword(
                latitude,
                longitude,
                swLatLng,
                neLatLng,
                keyword,
                new QuerySpotData.OnQuerySpotListener() {
                    @Override
                    public void onSpots(@Nullable List<SpotDetail> spots) {
                        categoryName = "search";
                        spotList = spots;

                        SpotDataLoadedEvent spotDataLoadedEvent = new SpotDataLoadedEvent();
                        spotDataLoadedEvent.setSpots(spots);
                        // Loaded is true only for keyword results; the region, favorite and area
                        // searches all post false.
                        spotDataLoadedEvent.setLoaded(true);
                        eventBus.post(spotDataLoadedEvent);

                        showSpots(spots);
                        // No matches still build an empty grid first, and then a dialog tells the
                        // user; its confirm button only closes it.
                        if (spots.size() == 0) {
                            final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstanceWithButtons(
                                    1,
                                    getString(R.string.search_keyword_no_point),
                                    getString(R.string.confirm),
                                    getString(R.string.cancel)
                            );
                            alertDialog.show(getFragmentManager(), "ForUAlertDialog");
                            alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    alertDialog.dismiss();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(@Nullable String message) {
                        showMessage(message);
                        dismissProgressDialog();
                    }
                }
        );
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<SpotDetail> getSpotList() {
        return spotList;
    }

    /**
     * Empties the grid without touching spotList; recyclerView must already have been set by
     * onCreateView.
     */
    public void clearAdapter() {
        recyclerView.setAdapter(null);
    }

    /**
     * Rebuilds the grid from scratch each time: the old adapter is dropped and the staggered
     * layout is set again while the view is hidden, then a new adapter gets the list and the
     * current categoryName. Every successful search ends here, and this is where its progress
     * dialog is closed.
     */
    public void showSpots(List<SpotDetail> spotList) {
        recyclerView.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        SetUpLayoutManager.setupStaggeredGrid(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);

        // Bind data to adapter
        SpotAdapter spotAdapter = new SpotAdapter(getActivity(), spotList, categoryName);
        recyclerView.setAdapter(spotAdapter);

        // handle item click event
        spotAdapter.setOnItemClickListener(new SpotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SpotDetail spotDetail) {
                // A tap passes position minus one, so a tap at adapter position 3 posts position
                // 2; it always asks for the detail screen with selected true.
                chooseSpot(spotDetail,true, true, position - 1);

            }
        });

        dismissProgressDialog();
    }

    /**
     * A spot with index 0 opens the detail screen whether or not showDetail is set, and its event
     * carries the position. Any other index first fetches details by pointId, opens the screen
     * only if showDetail is set, and posts the fetched spot without a position.
     */
    public void chooseSpot(final SpotDetail spotDetail, final boolean showDetail, final boolean selected, final int position) {
        showProgressDialog("");
        try {
            if (spotDetail.index == 0) {
                launchSpotDetail(spotDetail);

                SpotChosenEvent spotChosenEvent = new SpotChosenEvent();
                spotChosenEvent.setSpot(spotDetail);
                spotChosenEvent.setSelected(selected);
                spotChosenEvent.setPosition(position);
                eventBus.post(spotChosenEvent);
                dismissProgressDialog();
            } else {
                querySpotData.queryGoogleDetails(
                        spotDetail.pointId,
                        new QuerySpotData.OnQuerySpotDetailListener() {
                            @Override
                            public void onSpotDetail(SpotDetail spot) {
                                if(showDetail){
                                    launchSpotDetail(spot);
                                }

                                // Post spot to eventBus, so the instance who receive this data can handle it
                                SpotChosenEvent spotChosenEvent = new SpotChosenEvent();
                                spotChosenEvent.setSpot(spot);
                                spotChosenEvent.setSelected(selected);
                                eventBus.post(spotChosenEvent);

                                dismissProgressDialog();
                            }

                            @Override
                            public void onError(@Nullable String message) {
                                showMessage(message);
                                dismissProgressDialog();
                            }
                        }
                );
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere above, such as from a null spotDetail, is shown as a
            // message prefixed with tag instead of propagating.
            showMessage(tag + e.toString());
        }
    }

    /**
     * The spot reaches the detail activity through ObjectManager rather than the intent; the
     * extras carry only OPTION_BTN_FLAG, 135 with useAlternateOptions and 39 without. The intent
     * is built on the application context from FacebookSdk.
     */
    private void launchSpotDetail(final SpotDetail spotDetail) {
        ObjectManager.setSingleObject(spotDetail);
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), SpotDetailV4Activity.class);
        Bundle extras = new Bundle();
        if(useAlternateOptions) {
            extras.putInt("OPTION_BTN_FLAG", 135);
        } else {
            extras.putInt("OPTION_BTN_FLAG", 39);
        }
        intent.putExtras(extras);
        startActivity(intent);
        dismissProgressDialog();
    }
}
