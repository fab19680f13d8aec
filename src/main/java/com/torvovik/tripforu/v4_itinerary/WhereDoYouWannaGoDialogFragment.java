/*
 * Lets the user pick a destination, either by narrowing country, city and district spinners or by
 * searching spots by keyword, then hands the choice to the next screen. Each spinner pick and each
 * spot pick writes the shared area fields (names, ids, latitude, longitude, zoom level). The spot
 * paths blank the area names and ids, so the fields describe only one kind of choice at a time.
 * Spinner lists load in sequence: countries when the view is built, cities after a country pick,
 * and districts after a city pick. On confirm, a non-empty itinerary id sends these fields to an
 * editor screen chosen by a stored preference, while an empty id searches published itineraries
 * for the picked area and opens a preview of them.
 */
package com.torvovik.tripforu.v4_itinerary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.Callback.GetPlaceListCallback;
import com.torvovik.tripforu.api.Callback.PublishItineraryCallback;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.v4_itinerary.itinerary.NewStrokePreviewActivity;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.publishItinerary.AreaTextAdapter;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.utility.ViewUtils;
import com.torvovik.tripforu.v4_itinerary.editMode.QuerySpotData;
import com.torvovik.tripforu.v4_itinerary.editMode.articleFindSpot.ArticleFindSpotActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.TalentSuggestActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.textGenerator.TextGeneratorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its whole selection state in the fields below. Which layout is visible, the spinners or
 * the spot list, decides how the confirm button reads that state.
 */
public class WhereDoYouWannaGoDialogFragment extends TripForUBaseDialogFragment {

    View rootView;
    EditText placeEditText;
    ImageButton searchButton;
    ImageButton clearButton;
    LinearLayout spinnerLayout;
    Spinner countrySpinner;
    Spinner citySpinner;
    Spinner districtSpinner;
    ImageView countryImage;
    ImageView cityImage;
    ImageView districtImage;
    LinearLayout spotListLayout;
    RecyclerView spotRecyclerView;
    LinearLayout buttonsLayout;
    Button cancelEditButton;
    Button confirmEditButton;

    /**
     * Read from the "itinerary_id" argument in onCreate. Confirm checks its length to choose
     * between the editor flow and the published-itinerary search, so it is expected to be non-null
     * by then.
     */
    private String itineraryId;
    private WhereDoYouWannaGoAdapter spotAdapter;
    private AreaTextAdapter countryAdapter;
    private AreaTextAdapter cityAdapter;
    private AreaTextAdapter districtAdapter;
    private SpotDetail selectedSpot;

    /**
     * Each spinner's first onItemSelected after an adapter is set is the one Spinner fires on its
     * own, so the handlers act only from the second call on. The city and district counts are
     * reset whenever their parent level changes, so the automatic callback from a freshly loaded
     * list is skipped again.
     */
    private int countrySelectCount = 0;
    private int citySelectCount = 0;
    private int districtSelectCount = 0;
    /**
     * When true, the next touch on the text field wipes its text. Spinner picks and the clear
     * button set it back to true, so the area text they wrote is removed once the user starts
     * typing.
     */
    private boolean resetTextOnTouch = true;

    private String keyword = "";
    private String countryName = "";
    private String cityName = "";
    private String districtName = "";
    private String countryId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Coordinates and zoom are kept as strings because they are passed on as string extras. They
     * stay "0" until a spinner entry or a spot sets them.
     */
    private String latitude = "0";
    private String longitude = "0";
    private String zoomLevel = "0";
    /**
     * Set by confirm from the visible layout just before startItineraryDetail reads it to choose
     * which KEYWORD to send.
     */
    private boolean useKeywordSearch = false;

    /**
     * The id is stored under "itinerary_id", the same key onCreate reads back.
     */
    public static WhereDoYouWannaGoDialogFragment newInstance(String itineraryId) {
        WhereDoYouWannaGoDialogFragment fragment = new WhereDoYouWannaGoDialogFragment();
        Bundle args = new Bundle();
        args.putString("itinerary_id", itineraryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itineraryId = getArguments().getString("itinerary_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title and making the window background transparent leaves only the layout's
        // own background visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView = inflater.inflate(R.layout.dialog_where_do_you_wanna_go, container, false);
        // initViews must run before setListeners, because the listeners are attached to the views
        // it looks up. loadCountries comes last so that countrySpinner exists when its callback
        // sets the adapter.
        initViews();
        setListeners();

        loadCountries();

        return rootView;
    }

    private void initViews() {
        placeEditText = rootView.findViewById(R.id.placeEditText);
        searchButton = rootView.findViewById(R.id.searchButton);
        clearButton = rootView.findViewById(R.id.clearButton);
        spinnerLayout = rootView.findViewById(R.id.spinnerLayout);
        countrySpinner = rootView.findViewById(R.id.countrySpinner);
        citySpinner = rootView.findViewById(R.id.citySpinner);
        districtSpinner = rootView.findViewById(R.id.districtSpinner);
        countryImage = rootView.findViewById(R.id.countryImage);
        cityImage = rootView.findViewById(R.id.cityImage);
        districtImage = rootView.findViewById(R.id.districtImage);
        spotListLayout = rootView.findViewById(R.id.spotListLayout);
        spotRecyclerView = rootView.findViewById(R.id.spotRecyclerView);
        buttonsLayout = rootView.findViewById(R.id.buttonsLayout);
        cancelEditButton = rootView.findViewById(R.id.cancelEditButton);
        confirmEditButton = rootView.findViewById(R.id.confirmEditButton);

        SetUpLayoutManager.setupVertical(getActivity(), spotRecyclerView);

        // spinner 背景套用主色
        countrySpinner.getBackground().setColorFilter(getContext().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
        citySpinner.getBackground().setColorFilter(getContext().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
        districtSpinner.getBackground().setColorFilter(getContext().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);

        // 初次出現focus在edittext上
        placeEditText.requestFocus();
        // Combined with the focus request above, this opens the soft keyboard on the text field as
        // soon as the dialog shows.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void setListeners() {

        // 點擊時若需要則清除目前文字
        placeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (resetTextOnTouch) {
                    placeEditText.setText("");
                    resetTextOnTouch = false;
                }
                // Returning false lets the EditText still handle the touch itself, so the cursor
                // and focus behave as usual after the wipe.
                return false;
            }
        });

        // 點enter開始搜尋
        placeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key press arrives as a down event and then an up event. Acting only on
                // ACTION_DOWN runs one search per Enter press, and returning true keeps Enter from
                // reaching the field.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            searchSpots();
                            return true;
                    }
                }
                return false;
            }
        });
        // 選國家 spinner
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countrySelectCount++;
                // The first call comes from setting the adapter in loadCountries, not from the
                // user, so it is skipped.
                if (countrySelectCount > 1) {
                    resetTextOnTouch = true;
                    placeEditText.clearFocus();
                    placeEditText.setText("");
                    // Choosing the prompt at position 0 gives countryId "0", because loadCountries
                    // built it with id 0. Confirm rejects that value, but loadCities below still
                    // runs with it.
                    countryId = String.valueOf(((ForuArea) countryAdapter.getItem(position)).areaId);
                    cityId = "";
                    districtId = "";
                    countryName = ((ForuArea) countryAdapter.getItem(position)).name;
                    cityName = "";
                    districtName = "";
                    latitude = ((ForuArea) countryAdapter.getItem(position)).latitude;
                    longitude = ((ForuArea) countryAdapter.getItem(position)).longitude;
                    zoomLevel = ((ForuArea) countryAdapter.getItem(position)).zoomLevel;
                    // Clearing both child spinners before the fetch keeps a stale city or district
                    // list from showing while the new one loads, and also if the country has none.
                    citySpinner.setAdapter(null);
                    districtSpinner.setAdapter(null);
                    loadCities();
                    if (position != 0) { // 不是選「請選擇國家」spinner的話placeEditText才顯示國家名稱
                        // cityName and districtName were just blanked, so a country named "A"
                        // gives the text "A  " with two trailing spaces. setSelection then moves
                        // the cursor to the end of it.
                        placeEditText.setText(countryName + " " + cityName + " " + districtName);
                        placeEditText.setSelection(placeEditText.getText().length());
                    }
                    // 已有新的國家點擊，將city和district的點擊數計數歸零，city和district的元件背景色調
                    citySelectCount = 0;
                    districtSelectCount = 0;
                    cityImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                    districtImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 選城市 spinner
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                citySelectCount++;

                // 點擊後清除placeEditText的focus
                placeEditText.clearFocus();

                if (citySelectCount > 1) {
                    // 之後點擊edittext會再清除文字
                    resetTextOnTouch = true;

                    // 選擇「全部」則設placeEditText為國家名稱並清空districts
                    if (position <= 1) { // position 1 為「全部」, position 0 為提示
                        cityId = "";
                        cityName = "";
                        districtId = "";
                        districtName = ""; // everything other than country is setted empty here
                        placeEditText.setText(countryName);
                        // Integer.valueOf needs a numeric countryId. It holds one here because the
                        // city spinner only gets an adapter after a country pick has set countryId
                        // from an areaId.
                        latitude = countryAdapter.findAreaById(Integer.valueOf(countryId)).latitude;
                        longitude = countryAdapter.findAreaById(Integer.valueOf(countryId)).longitude;
                        zoomLevel = countryAdapter.findAreaById(Integer.valueOf(countryId)).zoomLevel;
                        districtSpinner.setAdapter(null);
                        districtImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                    } else {
                        // Real cities begin at position 2, after the prompt and the "all" entry
                        // that loadCities puts in front of them.
                        cityId = String.valueOf(((ForuArea) cityAdapter.getItem(position)).areaId);
                        cityName = ((ForuArea) cityAdapter.getItem(position)).name;
                        districtId = ""; // the below level of city is set empty when a new city is selected
                        districtName = "";
                        latitude = ((ForuArea) cityAdapter.getItem(position)).latitude;
                        longitude = ((ForuArea) cityAdapter.getItem(position)).longitude;
                        zoomLevel = ((ForuArea) cityAdapter.getItem(position)).zoomLevel;
                        placeEditText.setText(countryName + " " + cityName + " " + districtName);
                        // Fetches districts for the new cityId. districtSelectCount is reset
                        // below, so the automatic callback from the new district adapter is
                        // skipped.
                        loadDistricts();
                    }

                    placeEditText.setSelection(placeEditText.getText().length());

                    // 已有新的城市點擊，將district的點擊數計數歸零
                    districtSelectCount = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 選鄉鎮 spinner
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtSelectCount++;

                // 點擊後清除placeEditText的focus
                placeEditText.clearFocus();

                if (districtSelectCount > 1) {
                    // 之後點擊edittext會再清除文字
                    resetTextOnTouch = true;

                    // Position 1 is the "all" entry inserted by loadDistricts, position 0 its
                    // prompt, so coordinates revert to the selected city's; cityId must be
                    // numeric at this point.
                    if (position <= 1) {
                        placeEditText.setText(countryName + " " + cityName);
                        districtId = "";
                        districtName = "";
                        // Looks up the city in cityAdapter by its numeric id to restore the city's
                        // coordinates and zoom.
                        latitude = cityAdapter.findAreaById(Integer.valueOf(cityId)).latitude;
                        longitude = cityAdapter.findAreaById(Integer.valueOf(cityId)).longitude;
                        zoomLevel = cityAdapter.findAreaById(Integer.valueOf(cityId)).zoomLevel;
                    } else {
                        // As with cities, real districts begin at position 2.
                        districtId = String.valueOf(((ForuArea) districtAdapter.getItem(position)).areaId);
                        districtName = ((ForuArea) districtAdapter.getItem(position)).name;
                        latitude = ((ForuArea) districtAdapter.getItem(position)).latitude;
                        longitude = ((ForuArea) districtAdapter.getItem(position)).longitude;
                        zoomLevel = ((ForuArea) districtAdapter.getItem(position)).zoomLevel;
                        placeEditText.setText(countryName + " " + cityName + " " + districtName);
                    }
                    placeEditText.setSelection(placeEditText.getText().length());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same keyword search as pressing Enter in the text field.
                searchSpots();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the spinner view without touching the area fields, so an earlier
                // spinner or spot choice is still held when confirm is pressed.
                placeEditText.setText("");
                spinnerLayout.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);
                spotListLayout.setVisibility(View.GONE);
                ViewUtils.hideKeyboard(getActivity(), placeEditText);
                resetTextOnTouch = true;
            }
        });
        cancelEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: an itinerary id of "" skips both checks and goes straight to the
                // published-itinerary search, using whatever country, city and district ids are
                // currently held.
                if (itineraryId.length() > 0) {
                    if (spinnerLayout.getVisibility() == View.VISIBLE) {
                        useKeywordSearch = false;
                        // An empty id means no country was ever picked, and "0" means the prompt
                        // entry is selected. Both are rejected.
                        if (countryId.length() == 0 || countryId.equals("0")) {
                            showToast(getResources().getString(R.string.choose_country_plz));
                        } else {
                            startItineraryDetail();
                        }
                    } else if (spotListLayout.getVisibility() == View.VISIBLE) { // Spot list
                        useKeywordSearch = true;
                        // A spot is selected either by a tap in the list or automatically when the
                        // search returned exactly one spot.
                        if (!spotAdapter.hasSelectedSpot()) {
                            showToast(getResources().getString(R.string.choose_place_or_spot_plz));
                        } else {
                            startItineraryDetail();
                        }
                    }
                } else {
                    showProgressDialog("");
                    // The three ids go out as held, with empty strings for levels that were not
                    // picked. The "2" is passed as given.
                    new PublishItineraryCallback("2").searchItinerary(countryId, cityId, districtId,
                            new PublishItineraryCallback.OnGetAllPublishItineraryListener() {
                                @Override
                                public void onResult(GetAllPublishValvoVelResponse getAllPublishValvoVelResponse) {
                                    // With no itineraries, only a toast is shown, but the dialog
                                    // is still dismissed below. Only onError keeps it open.
                                    if (getAllPublishValvoVelResponse.publishTravelSchedules.size() == 0) {
                                        showToast(getResources().getString(R.string.notice_area_foot_print_itinerary_null));
                                    } else {
                                        Intent intent = new Intent(getActivity(), NewStrokePreviewActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("GetAllPublishValvoVelResponse", getAllPublishValvoVelResponse);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    dismissProgressDialog();
                                    dismiss();
                                }

                                @Override
                                public void onError(String returnMessage) {
                                    showToast(returnMessage);
                                    dismissProgressDialog();
                                }
                            });
                }
            }
        });
    }

    private void loadCountries() {
        showProgressDialog("");
        new GetPlaceListCallback().loadCountries(new GetPlaceListCallback.OnGetPlaceListener() {
            @Override
            public void onSuccess(List<ForuArea> foruAreasList) {
                List<ForuArea> foruAreaList = new ArrayList<>();
                // The prompt is placed at index 0 with id 0. This placeholder is what produces the
                // "0" country id that confirm rejects.
                foruAreaList.add(0, new ForuArea(Integer.valueOf(0), getActivity().getResources().getString(R.string.choose_country_plz), "", "", ""));
                foruAreaList.addAll(foruAreasList);
                countryAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, foruAreaList);
                countrySpinner.setAdapter(countryAdapter);
                dismissProgressDialog();
            }

            @Override
            public void onError(String returnMessage) {
                showToast(returnMessage);
                dismissProgressDialog();
            }
        });
    }

    private void loadCities() {
        showProgressDialog("");
        new GetPlaceListCallback(countryId).loadCities(new GetPlaceListCallback.OnGetPlaceListener() {
            @Override
            public void onSuccess(List<ForuArea> foruAreaList) {
                // A country with no cities leaves both child spinners empty, and their images get
                // the same muted background.
                if (foruAreaList.size() == 0) {
                    cityImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                    districtImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                    citySpinner.setAdapter(null);
                    districtSpinner.setAdapter(null);
                } else {
                    List<ForuArea> foruAreasList = new ArrayList<>();
                    // Index 0 holds the prompt and index 1 the "all" entry. The listener's
                    // position <= 1 check depends on this layout.
                    foruAreasList.add(0, new ForuArea(Integer.valueOf(0), getActivity().getResources().getString(R.string.choose_city_plz), "", "", ""));
                    foruAreasList.add(1, new ForuArea(Integer.valueOf(1), getActivity().getResources().getString(R.string.all), "", "", ""));
                    foruAreasList.addAll(foruAreaList);
                    cityAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, foruAreasList);
                    citySpinner.setAdapter(cityAdapter);
                    cityImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(String returnMessage) {
                showToast(returnMessage);
                dismissProgressDialog();
            }
        });
    }

    private void loadDistricts() {
        showProgressDialog("");
        // The request is keyed by cityId, which the city listener sets just before calling this
        // method.
        new GetPlaceListCallback(cityId).loadDistricts(new GetPlaceListCallback.OnGetPlaceListener() {
            @Override
            public void onSuccess(List<ForuArea> foruAreaList) {
                if (foruAreaList.size() == 0) {
                    districtImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                    districtSpinner.setAdapter(null);
                } else {
                    List<ForuArea> foruAreasList = new ArrayList<>();
                    // Same two leading entries as the city list, so the district listener's
                    // position <= 1 check works the same way.
                    foruAreasList.add(0, new ForuArea(Integer.valueOf(0), getActivity().getResources().getString(R.string.choose_district_plz), "", "", ""));
                    foruAreasList.add(1, new ForuArea(Integer.valueOf(1), getResources().getString(R.string.all), "", "", ""));
                    foruAreasList.addAll(foruAreaList);
                    districtAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, foruAreasList);
                    districtSpinner.setAdapter(districtAdapter);
                    districtImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_primary_trans_20);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(String returnMessage) {
                showToast(returnMessage);
                dismissProgressDialog();
            }
        });
    }

    private void startItineraryDetail() {
        Intent intent = null;
        Bundle bundle = new Bundle();
        // A stored integer under "create_itinerary", defaulting to 0, chooses the next screen.
        // Both 0 and 1 lead to TalentSuggestActivity.
        int popUpType = TripForUSharePreference.getInt("create_itinerary", 0);
        switch (popUpType) {
            case 0:
            case 1:
                intent = new Intent(getActivity(), TalentSuggestActivity.class);
                // Only this branch passes the chosen spot. On the spinner path no spot has been
                // picked, so selectedSpot may still be null here.
                bundle.putSerializable("SPOT", selectedSpot);
                break;
            case 2:
                intent = new Intent(getActivity(), TextGeneratorActivity.class);
                break;
            case 3:
                intent = new Intent(getActivity(), ArticleFindSpotActivity.class);
                break;
        }

        intent.setAction("ItineraryDetail");
        bundle.putString("ITINERARY_ID", itineraryId);
        // The spinner path sends the joined area names instead. For example, a country "A" with no
        // city or district gives "A  ", with the empty names leaving trailing spaces.
        if (useKeywordSearch) {
            bundle.putString("KEYWORD", keyword);
        } else {
            bundle.putString("KEYWORD", countryName + " " + cityName + " " + districtName);
        }
        bundle.putString("COUNTRY_ID", countryId);
        bundle.putString("CITY_ID", cityId);
        bundle.putString("DISTRICT_ID", districtId);
        bundle.putString("LATITUDE", latitude);
        bundle.putString("LONGITUDE", longitude);
        bundle.putString("ZOOM_LEVEL", zoomLevel);
        bundle.putBoolean("IS_NEW_ITINERARY", true);
        bundle.putBoolean("IS_USE_KEYWORD_SEARCH", useKeywordSearch);

        intent.putExtras(bundle);
        startActivity(intent);
        dismiss();
        // Dismissing the dialog and then finishing the host activity means going back from the new
        // screen does not return here.
        getActivity().finish();
    }

    private void searchSpots() {
        showProgressDialog(getResources().getString(R.string.searching_spot));
        // The text is trimmed before the query. The same fixed coordinate pair is passed twice and
        // does not depend on the spinner selection.
        new QuerySpotData().querySpotByKeyword(25.033896, 121.564647, 25.033896, 121.564647, placeEditText.getText().toString().trim(), new QuerySpotData.OnQuerySpotListener() {
            @Override
            public void onSpots(List<SpotDetail> querySpots) {
                spinnerLayout.setVisibility(View.GONE);
                spotListLayout.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);

                // Every spot starts disabled, so at most the auto-selected single result below
                // shows as chosen.
                for(SpotDetail spotDetail: querySpots) {
                    spotDetail.setEnabled(false);
                }
                // A single result is selected automatically, so confirm works without a tap. The
                // area names and ids are blanked so that no earlier spinner choice travels with
                // the spot, and the zoom is fixed at "10".
                if (querySpots.size() == 1) {
                    selectedSpot = querySpots.get(0);
                    selectedSpot.setEnabled(true);
                    keyword = selectedSpot.name;
                    countryName = "";
                    cityName = "";
                    districtName = "";
                    countryId = "";
                    cityId = "";
                    districtId = "";
                    latitude = "" + selectedSpot.latitude;
                    longitude = "" + selectedSpot.longitude;
                    zoomLevel = "10";
                }
                // Each search builds a new adapter and a new click listener, replacing the
                // previous result list.
                spotAdapter = new WhereDoYouWannaGoAdapter(getActivity(), querySpots);
                spotRecyclerView.setAdapter(spotAdapter);
                spotAdapter.setOnItemClickListener(new WhereDoYouWannaGoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, SpotDetail querySpot) {
                        // Marks the tapped row in the adapter, so hasSelectedSpot in confirm
                        // passes. The fields are overwritten the same way as in the single-result
                        // case.
                        spotAdapter.selectSpot(position);
                        selectedSpot = querySpot;
                        keyword = selectedSpot.name;
                        countryName = "";
                        cityName = "";
                        districtName = "";
                        countryId = "";
                        cityId = "";
                        districtId = "";
                        latitude = "" + querySpot.latitude;
                        longitude = "" + querySpot.longitude;
                        zoomLevel = "10";
                    }
                });
                dismissProgressDialog();
            }

            @Override
            public void onError(String returnMessage) {
                // Shows a fixed message rather than returnMessage. The layouts are left as they
                // were, so the spinners stay available.
                showToast(getResources().getString(R.string.cannot_found_your_text_re_input_or_choose_spinner_below));
                dismissProgressDialog();
            }
        });
    }

}
