/*
 * Lets the user choose where a new itinerary starts, either by typing a keyword and picking a spot
 * from search results, or by choosing a country, city and district from three selection rows. Both
 * modes share one items list shown through a GoWhereAdapter, and the useKeywordSearch flag says
 * which mode is showing: showCountryList builds the area rows and clears the flag, while
 * resetSearch empties the list and sets it. Each pick writes shared fields for ids, names,
 * coordinates and zoom level. On confirm, those fields go to a creation screen chosen by a stored
 * preference, or, when there is no itinerary id, they are used to look up published itineraries
 * for the chosen area.
 */
package com.torvovik.tripforu.v4_itinerary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.ForuEditText;
import com.torvovik.tripforu.api.Callback.GetPlaceListCallback;
import com.torvovik.tripforu.api.Callback.PublishItineraryCallback;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.v4_itinerary.itinerary.NewStrokePreviewActivity;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.Cal_tools;
import com.torvovik.tripforu.utility.SoftKeyBoardListener;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.utility.ViewUtils;
import com.torvovik.tripforu.v4_itinerary.editMode.QuerySpotData;
import com.torvovik.tripforu.v4_itinerary.editMode.RecycleViewBaseItem;
import com.torvovik.tripforu.v4_itinerary.editMode.articleFindSpot.ArticleFindSpotActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.TalentSuggestActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.textGenerator.TextGeneratorActivity;

import java.util.List;

public class GoWhereDialogFragment extends TripForUBaseDialogFragment {

    private GoWhereAdapter adapter;
    private RecyclerView selectionList;
    private ForuEditText keywordEditText;
    private ImageButton searchButton;
    private ImageButton clearButton;
    private Button cancelButton;
    private Button confirmButton;

    private View rootView;
    private Context context;

    /**
     * The same three objects are re-added to items each time showCountryList rebuilds the list.
     * View type 0 sets them apart from section rows (2) and spot rows (1).
     */
    private ListSelectionItem countrySelection = new ListSelectionItem(0);
    private ListSelectionItem citySelection = new ListSelectionItem(0);
    private ListSelectionItem districtSelection = new ListSelectionItem(0);

    private String itineraryId;
    /**
     * Area ids are kept as strings. countryId defaults to "1", and "0" for city or district means
     * no narrower area was chosen; openNextActivity sends that as an empty string.
     */
    private String countryId = "1";
    private String cityId = "0";
    private String districtId = "0";
    private String countryName = "";
    private String cityName = "";
    private String districtName = "";

    /**
     * True while the list shows keyword search results, or is empty and waiting for a search.
     * False while the country, city and district rows are showing. It starts true so that the
     * first showCountryList call, from bindViews, is not skipped.
     */
    private boolean useKeywordSearch = true;
    private SpotDetail selectedSpot;
    private String keyword = "";

    /**
     * Backing list shared by reference with the adapter. In area mode, rows 0, 2 and 4 are section
     * headers and rows 1, 3 and 5 are the country, city and district selections. In keyword mode
     * every row is a pointItem.
     */
    private ArrayListMark<RecycleViewBaseItem> items = new ArrayListMark<>();
    /**
     * Position sent to the next screen as strings. In keyword mode it comes from the chosen spot;
     * in area mode it comes from the chosen area's latitude and longitude. zoomLevel becomes "10"
     * only when a spot is chosen.
     */
    private String latitude = "0";
    private String longitude = "0";
    private String zoomLevel = "0";

    private int dialogWidth;
    private int dialogHeight;

    /**
     * The itinerary id is kept in the arguments; context and items are set again when the
     * system recreates the fragment.
     */
    public static GoWhereDialogFragment newInstance(Context context, long itineraryId){
        GoWhereDialogFragment dialog = new GoWhereDialogFragment();
        dialog.context = context;
        // Converting the long to a string means an itinerary created here always has a non-empty
        // id, so confirm takes the openNextActivity path.
        dialog.itineraryId = Long.toString(itineraryId);
        Bundle args = new Bundle();
        args.putString("ITINERARY_ID", dialog.itineraryId);
        dialog.setArguments(args);
        dialog.items = new ArrayListMark<>();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty itineraryId, read from arguments that lack the key, makes confirm search
        // published itineraries instead of opening a creation screen.
        context = getContext();
        if (getArguments() != null) {
            itineraryId = getArguments().getString("ITINERARY_ID", "");
        }
        // The dialog takes 80% of each screen dimension, rounded; a 1080-pixel-wide screen gives
        // 864. onStart applies these sizes once the dialog window exists.
        dialogWidth = (int)Math.round(Cal_tools.readScreenWidth(getContext()) * 0.8);
        dialogHeight = (int)Math.round(Cal_tools.getScreenHeight(getContext()) * 0.8);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_dialog_where_do_u_wanna_go, container, false);
        // bindViews also builds the area list and its adapter. The adapter must exist before any
        // listener fires, because resetSearch calls adapter.notifyDataSetChanged.
        bindViews();
        setListeners();
        return rootView;
    }



    private void bindViews() {
        selectionList = (RecyclerView) rootView.findViewById(R.id.selection_list);
        keywordEditText = (ForuEditText) rootView.findViewById(R.id.keywordEditText);
        searchButton = (ImageButton) rootView.findViewById(R.id.searchButton);
        clearButton = (ImageButton) rootView.findViewById(R.id.clearButton);
        cancelButton = (Button) rootView.findViewById(R.id.cancelEditButton);
        confirmButton = (Button) rootView.findViewById(R.id.confirmEditButton);
        showCountryList();
    }

    public void setListeners(){
        keywordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches to keyword mode and empties the list, so typing always
                // starts from an empty result set.
                if (hasFocus){
                    ViewUtils.showKeyboard(v);
                    resetSearch();
                }else{
                    ViewUtils.hideKeyboard(v);
                }
            }
        });

        SoftKeyBoardListener.setOnSoftKeyBoardChangeListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Closing the keyboard runs a search only in keyword mode, so it does not fire
                // while the area rows are showing.
                if (useKeywordSearch)
                    searchSpots();
            }
        });

        keywordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field also wipes any area names that the selection rows wrote into
                // it.
                keywordEditText.requestFocus();
                keywordEditText.setText("");
                resetSearch();
            }
        });

        keywordEditText.setOnEditTextKeyBackListener(new ForuEditText.OnEditTextKeyBackListener() {
            @Override
            public void onKeyBack() {
                // The back key while editing starts a search whatever the mode.
                searchSpots();
            }
        });

        keywordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search and is consumed; the matching
                // key-up and all other keys pass through.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    searchSpots();
                    return true;
                }
                return false;
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSpots();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first hides the keyboard. showCountryList then rebuilds the area
                // rows, or does nothing if they are already showing.
                keywordEditText.clearFocus();
                showCountryList();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoWhereDialogFragment.this.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty itinerary id goes straight to a creation screen; otherwise the
                // chosen area ids are used to search published itineraries.
                if (itineraryId.length() > 0){
                    openNextActivity();
                }else{
                    showLoading("");
                    PublishItineraryCallback callback = new PublishItineraryCallback("2");
                    callback.searchItinerary(countryId, cityId, districtId, new PublishItineraryCallback.OnGetAllPublishItineraryListener() {
                        @Override
                        public void onResult(GetAllPublishValvoVelResponse valvoVel) {
                            // An empty result only shows a notice, but the dialog is dismissed in
                            // both branches. On error the dialog stays open so the user can try
                            // again.
                            if (valvoVel.publishTravelSchedules.size() == 0){
                                showMessage(getResources().getString(R.string.notice_area_foot_print_itinerary_null));
                            }else {
                                Intent nextIntent = new Intent(getActivity(), NewStrokePreviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("GetAllPublishValvoVelResponse", valvoVel);
                                nextIntent.putExtras(bundle);
                                startActivity(nextIntent);
                            }
                            hideLoading();
                            dismiss();
                        }

                        @Override
                        public void onError(String error) {
                            showMessage(error);
                            hideLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * Restores the defaults: country "1" with no city or district. showCountryList calls this
     * before the country list loads.
     */
    private void resetSelectionIds(){
        countryName = "";
        cityName = "";
        districtName = "";
        countryId = "1";
        cityId = "0";
        districtId = "0";
    }

    /**
     * Switches to keyword mode with an empty list. Area ids are left alone, so they keep their
     * last values until showCountryList resets them.
     */
    private void resetSearch(){
        items.clear();
        adapter.notifyDataSetChanged();
        keywordEditText.setText("");
        useKeywordSearch = true;
    }

    private void showCountryList(){
        // Skipped while already in area mode, so repeated taps on clear keep the current
        // selections instead of reloading.
        if (!useKeywordSearch)
            return;

        keywordEditText.clearFocus();
        useKeywordSearch = false;
        setConfirmEnabled(true);
        // The same items object is refilled rather than replaced, so positions 1, 3 and 5 hold the
        // selection rows that the loaders and onSelectionChanged reach by index.
        items.clear();
        resetSelectionIds();

        items.add(new sectionItem("國家"));
        items.add(countrySelection);
        items.add(new sectionItem("大區域"));
        items.add(citySelection);
        items.add(new sectionItem("小區域"));
        items.add(districtSelection);

        // Starts the country, city, district load chain; each step's success starts the next.
        loadCountries();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        // A new adapter is created on every rebuild and replaces the previous one on the
        // RecyclerView; resetSearch and the loaders always use the latest.
        adapter = new GoWhereAdapter(context, items);
        adapter.setOnItemClickListener(new GoWhereAdapter.OnItemClickListener() {
            @Override
            public void onSpotClick(int position) {
                // A tapped search result becomes the selection. Its name and coordinates feed
                // openNextActivity, and zoom is fixed at "10".
                items.mark(position);
                SpotDetail spot = ((pointItem)items.get(position)).spot;
                selectedSpot = spot;
                keyword = spot.name;
                latitude = spot.latitude + "";
                longitude = spot.longitude + "";
                zoomLevel = "10";
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectionChanged(int type, int selectedId) {
                // type is the list position of the changed selection row (country 1, city 3, district 5)
                switch (type){
                    case 1:
                        // Picking the current entry again is ignored, so the lower rows and their
                        // lists are not reset.
                        if (countrySelection.selectedId != selectedId) {
                            selectCountry(selectedId);
                            // getAreaCode and getAreaSubtitle return the area's latitude and
                            // longitude strings.
                            latitude = countrySelection.getAreaCode(selectedId);
                            longitude = countrySelection.getAreaSubtitle(selectedId);
                        }
                        break;
                    case 3:
                        if (citySelection.selectedId != selectedId) {
                            selectCity(selectedId);
                            latitude = citySelection.getAreaCode(selectedId);
                            longitude = citySelection.getAreaSubtitle(selectedId);
                        }
                        break;
                    case 5:
                        if (districtSelection.selectedId != selectedId) {
                            selectDistrict(selectedId);
                            latitude = districtSelection.getAreaCode(selectedId);
                            longitude = districtSelection.getAreaSubtitle(selectedId);
                        }
                        break;
                }
                // The field shows the chosen names joined by single spaces, and levels not chosen
                // are empty. Picking only a country named X gives "X" followed by two spaces.
                keywordEditText.setText(countryName + " " + cityName + " " + districtName);
            }
        });

        selectionList.setLayoutManager(linearLayoutManager);
        selectionList.setAdapter(adapter);
    }

    /**
     * Countries replace the whole country list through setAreas, so no "all" entry is added.
     * Cities for the current countryId then load. The field starts with the name at position 0,
     * which is "" if that area's id is 0.
     */
    private void loadCountries(){
        showLoading("");
        new GetPlaceListCallback().loadCountries(new GetPlaceListCallback.OnGetPlaceListener() {
            @Override
            public void onSuccess(List<ForuArea> areas) {
                ((ListSelectionItem)items.get(1)).setAreas(areas);
                loadCities();
                adapter.notifyDataSetChanged();
                countryName = countrySelection.getAreaName(0);
                keywordEditText.setText(countryName);
                hideLoading();
            }

            @Override
            public void onError(String error) {
                showMessage(error);
                hideLoading();
            }
        });
    }

    /**
     * Rebuilds the city list as an "all" entry (id 0) followed by the fetched cities, then chains
     * into loadDistricts for the current cityId. Each call shows its own loading indicator.
     */
    private void loadCities(){
        showLoading("");
        citySelection.resetAreas();
        new GetPlaceListCallback(countryId).loadCities(new GetPlaceListCallback.OnGetPlaceListener() {
            @Override
            public void onSuccess(List<ForuArea> areas) {
                ((ListSelectionItem)items.get(3)).addAreas(areas);
                loadDistricts();
                adapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onError(String error) {
                showMessage(error);
                hideLoading();
            }
        });
    }

    /**
     * Works like loadCities one level down and ends the chain.
     */
    private void loadDistricts(){
        showLoading("");
        districtSelection.resetAreas();
        new GetPlaceListCallback(cityId).loadDistricts(new GetPlaceListCallback.OnGetPlaceListener() {
            @Override
            public void onSuccess(List<ForuArea> areas) {
                ((ListSelectionItem)items.get(5)).addAreas(areas);
                adapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onError(String error) {
                showMessage(error);
                hideLoading();
            }
        });
    }

    /**
     * Picking a country resets city and district to position 0, the "all" entry that resetAreas
     * puts first, and reloads cities, which in turn reloads districts. For example, picking
     * position 2 whose areaId is 7 sets countryId to "7" and both cityId and districtId to "0".
     */
    public void selectCountry(int selectedId) {
        countryId = Integer.toString(countrySelection.getAreaId(selectedId));
        countrySelection.selectedId = selectedId;
        cityId = "0";
        citySelection.setSelectedId(0);
        districtId = "0";
        districtSelection.setSelectedId(0);
        loadCities();
        countryName = countrySelection.getAreaName(selectedId);
        cityName = "";
        districtName = "";
    }

    /**
     * Same pattern one level down: the district resets to its "all" entry and districts reload for
     * the new cityId.
     */
    public void selectCity(int selectedId) {
        cityId = Integer.toString(citySelection.getAreaId(selectedId));
        citySelection.selectedId = selectedId;
        districtId = "0";
        districtSelection.setSelectedId(0);
        loadDistricts();
        cityName = citySelection.getAreaName(selectedId);
        districtName = "";
    }

    public void selectDistrict(int selectedId) {
        districtId = Integer.toString(districtSelection.getAreaId(selectedId));
        districtSelection.selectedId = selectedId;
        // There is no reload at this level, so the adapter is notified directly.
        adapter.notifyDataSetChanged();
        districtName = districtSelection.getAreaName(selectedId);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows in
            // the sized window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private void searchSpots(){
        showLoading(getResources().getString(R.string.searching_spot));
        // The keyword is trimmed. The four numeric arguments are fixed values passed as two
        // identical pairs, not the current latitude and longitude fields.
        new QuerySpotData().querySpotByKeyword(25.033896, 121.564647, 25.033896, 121.564647, keywordEditText.getText().toString().trim(), new QuerySpotData.OnQuerySpotListener() {
            @Override
            public void onSpots(List<SpotDetail> spots) {
                // Results replace the whole list, including any area rows, and each spot is marked
                // disabled before the first one is marked.
                items.clear();
                for (SpotDetail spot : spots){
                    spot.setEnabled(false);
                    items.add(new pointItem(spot));
                }

                // The first result is preselected so confirm works without a tap; with no results,
                // confirm is disabled.
                if (spots.size() > 0){
                    items.mark(0);
                    SpotDetail first = spots.get(0);
                    selectedSpot = first;
                    keyword = first.name;
                    latitude = first.latitude + "";
                    longitude = first.longitude + "";
                    zoomLevel = "10";
                    setConfirmEnabled(true);
                }else{
                    setConfirmEnabled(false);
                }

                adapter.notifyDataSetChanged();
                keywordEditText.clearFocus();
                hideLoading();
            }

            @Override
            public void onError(String error) {
                // On failure the list and selection stay as they were, and a fixed message is
                // shown instead of the error text.
                showMessage(getResources().getString(R.string.cannot_found_your_text_re_input_or_choose_spinner_below));
                hideLoading();
            }
        });
    }

    /**
     * Section header row with view type 2, holding its title text.
     */
    public class sectionItem extends RecycleViewBaseItem{

        public String title;

        public sectionItem(String title) {
            super(2);
            this.title = title;
        }
    }

    /**
     * Search result row with view type 1, wrapping one spot.
     */
    public class pointItem extends RecycleViewBaseItem{

        public SpotDetail spot;

        public pointItem(SpotDetail spot) {
            super(1);
            this.spot = spot;
        }
    }

    private void openNextActivity() {
        Intent intent = null;
        Bundle bundle = new Bundle();

        // The stored preference "create_itinerary" picks the next screen. A value of 0 or 1 (0 is
        // also the default) opens TalentSuggestActivity with the chosen spot, 2 opens
        // TextGeneratorActivity and 3 opens ArticleFindSpotActivity.
        int mode = TripForUSharePreference.getInt("create_itinerary", 0);
        switch (mode){
            case 0:
            case 1:
                intent = new Intent(getActivity(), TalentSuggestActivity.class);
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
        // In keyword mode the chosen spot's name is sent; in area mode the space-joined area names
        // are sent.
        if (useKeywordSearch){
            bundle.putString("KEYWORD", keyword);
        }else{
            bundle.putString("KEYWORD", countryName + " " + cityName + " " + districtName);
        }
        bundle.putString("COUNTRY_ID", countryId);
        // Ids of "0" become empty strings, so a city or district that was not chosen is sent as
        // "".
        bundle.putString("CITY_ID", cityId.equals("0") ? "" : cityId);
        bundle.putString("DISTRICT_ID", districtId.equals("0") ? "" : districtId);
        bundle.putString("LATITUDE", latitude);
        bundle.putString("LONGITUDE", longitude);
        bundle.putString("ZOOM_LEVEL", zoomLevel);
        bundle.putBoolean("IS_NEW_ITINERARY", true);
        bundle.putBoolean("IS_USE_KEYWORD_SEARCH", useKeywordSearch);
        intent.putExtras(bundle);
        startActivity(intent);

        // Both the dialog and its host activity close once the next screen starts.
        dismiss();
        getActivity().finish();
    }

    private void setConfirmEnabled(boolean enable){
        // The disabled state is shown by turning off clickability and swapping the background.
        confirmButton.setClickable(enable);

        if (enable){
            confirmButton.setBackgroundResource(R.drawable.bg_new_comfirm_btn);
        }else{
            confirmButton.setBackgroundResource(R.drawable.bg_new_comfirm_btn_disable);
        }
    }
}
