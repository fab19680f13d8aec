/*
 * Shows a dialog where the user publishes an itinerary under a chosen country, city and district
 * with an optional website, or changes or withdraws an existing publication. On creation it reads
 * the itinerary id from its arguments and the account id from shared preferences, then asks the
 * server for an existing publish record. If a record exists, its area ids, schedule id and website
 * are restored and the cancel button becomes "cancel publish". Otherwise only the country list is
 * loaded and the confirm button publishes. Choosing a country reloads the cities, and choosing a
 * city reloads the districts. Add, update and delete calls report their outcome through toasts,
 * messages and the optional OnItineraryPublishedListener.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.model.foru.GetArea.ForuCityResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuCountryResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuDistrictResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelAddResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelDeleteResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGet.PublishValvoVelGetResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelUpdateResponse;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishItineraryDialogFragment extends TripForUBaseDialogFragment {

    /**
     * Read from the fragment arguments in onCreate and sent with the lookup request; stays 0 if
     * the fragment was built without newInstance.
     */
    private long itineraryId;
    /**
     * Taken from the first publish record returned by loadItinerary and used by the update and
     * delete calls; stays 0 when no record was found.
     */
    private long scheduleId;
    private String accountId;
    /**
     * Set by loadItinerary's response; it decides the button labels and whether cancel unpublishes
     * and whether confirm only closes.
     */
    private boolean published;
    /**
     * These counters let the country and city spinner listeners ignore the selection event that
     * setAdapter fires. The city counter is reset whenever a new city adapter is set, so each
     * spinner skips the first event after its adapter is set.
     */
    private int countrySelectionCount = 0;
    private int citySelectionCount = 0;

    /**
     * Area ids are kept as strings, and "" means nothing chosen; the confirm button refuses to
     * publish while countryId is "", but city and district may stay empty.
     */
    private String countryId = "";
    private String cityId = "";
    private String districtId = "";
    private String website = "";

    /**
     * Rebuilt on every successful list load; the spinner listeners always read the current adapter
     * to turn a position into an area id.
     */
    private AreaTextAdapter countryAdapter;
    private AreaTextAdapter cityAdapter;
    private AreaTextAdapter districtAdapter;

    /**
     * Cleared in onDestroy, so every call site checks it for null first.
     */
    private OnItineraryPublishedListener publishedListener;
    public interface OnItineraryPublishedListener{
        /**
         * In this code publishAction is 1 after a successful publish and 3 after a successful
         * unpublish.
         */
        void onItineraryChanged(int publishAction);
    }
    public void setPublishedListener(OnItineraryPublishedListener listener){
        publishedListener = listener;
    }

    Spinner countrySpinner;
    Spinner citySpinner;
    Spinner districtSpinner;
    EditText websiteEdit;
    Button cancelButton;
    Button confirmButton;

    View rootView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * arrives through the arguments bundle instead.
     */
    public PublishItineraryDialogFragment(){
    }

    /**
     * Use this factory rather than the constructor, because onCreate reads the itinerary id only
     * from the "itinerary_id" argument.
     */
    public static PublishItineraryDialogFragment newInstance(long itineraryId) {
        PublishItineraryDialogFragment dialog = new PublishItineraryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("itinerary_id", itineraryId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            itineraryId = getArguments().getLong("itinerary_id");
        }
        // Falls back to "" when no account id has been stored.
        accountId = TripForUSharePreference.getString("account_id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the content view exists, and the transparent
        // window background lets the inflated layout's own background show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_publish_itinerary, container, false);

        // The views must be bound before listeners are attached and before loadItinerary runs,
        // because its callback writes to the buttons and the website field.
        bindViews();
        setListeners();
        loadItinerary();
        return rootView;
    }

    private void bindViews(){
        countrySpinner = (Spinner) rootView.findViewById(R.id.countrySpinner);
        citySpinner = (Spinner) rootView.findViewById(R.id.citySpinner);
        districtSpinner = (Spinner) rootView.findViewById(R.id.districtSpinner);
        websiteEdit = (EditText) rootView.findViewById(R.id.personalWebsiteEdit);
        cancelButton = (Button) rootView.findViewById(R.id.cancelEditButton);
        confirmButton = (Button) rootView.findViewById(R.id.confirmEditButton);
        rootView.findViewById(R.id.confirmButton).setVisibility(View.GONE); // the layout's agency button (PublishOTAItineraryDialogFragment's)

        // SRC_ATOP tints only the opaque pixels of each spinner background, so the arrow takes the
        // primary colour and keeps its shape.
        countrySpinner.getBackground().setColorFilter(getResources().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
        citySpinner.getBackground().setColorFilter(getResources().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
        districtSpinner.getBackground().setColorFilter(getResources().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
    }

    private void setListeners(){

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection event comes from setting the adapter, not from the user
                countrySelectionCount ++;
                // Example: setAdapter fires one event, so the count becomes 1 and is ignored; the
                // user then picks position 3, the count becomes 2, and countryId takes that item's
                // area id.
                if(countrySelectionCount > 1){
                    countryId = String.valueOf(countryAdapter.getItem(position).areaId);
                    // Clearing city and district before loadCities keeps the new city list from
                    // preselecting a city of the previous country and keeps stale ids out of the
                    // publish call.
                    cityId = "";
                    districtId = "";
                    loadCities();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                citySelectionCount ++;
                // loadCities sets this counter back to 0 just before setting a new adapter, so the
                // event from each new city list is skipped.
                if(citySelectionCount > 1){
                    cityId = String.valueOf(cityAdapter.getItem(position).areaId);
                    districtId = "";
                    loadDistricts();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other two spinners there is no counter, so every event, including the
                // one that setAdapter causes, writes districtId, even for the prompt entry at
                // position 0.
                districtId = String.valueOf(districtAdapter.getItem(position).areaId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When published, this button withdraws the publication after confirmation;
                // declining the alert closes both the alert and this dialog.
                if(published){
                    final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstance(2, getResources().getString(R.string.notice_set_private_context), 0);
                    alertDialog.show(getFragmentManager(), "ForuAlertDialog");
                    alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            // Uses the schedule id restored by loadItinerary, not the itinerary id
                            // from the arguments.
                            deleteItinerary(accountId, String.valueOf(scheduleId));
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                        @Override
                        public void onCancel() {
                            alertDialog.dismiss();
                            dismiss();
                        }
                    });
                }else{
                    dismiss();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When published, the confirm button is labelled as a close button and only
                // dismisses; changes to the spinners are not sent.
                if(published){
                    dismiss();
                } else {
                    if (countryId.equals("")){
                        Toast.makeText(PublishItineraryDialogFragment.this.getActivity(), getActivity().getResources().getString(R.string.notice_choice_country_plz), Toast.LENGTH_SHORT).show();
                    } else {
                        final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstanceWithButtons(4, getActivity().getResources().getString(R.string.notice_publish_context), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
                        alertDialog.show(getFragmentManager(), "ForuAlertDialog");
                        alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                // The website is read only at this moment, so edits typed after
                                // the alert opens are not seen.
                                website = websiteEdit.getText().toString();
                                if(published){
                                    updateItinerary(accountId, String.valueOf(scheduleId), countryId, cityId, districtId, website);
                                    alertDialog.dismiss();
                                }else{
                                    addItinerary(countryId, cityId, districtId, website);
                                    alertDialog.dismiss();
                                }
                            }
                        });
                        alertDialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                            @Override
                            public void onCancel() {
                                alertDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener here means that a network result arriving after destruction does
        // not call back into the host.
        publishedListener = null;
    }

    private void loadItinerary(){
        // Every outcome of the request, success, empty result or failure, ends by calling
        // hideLoading.
        showLoading("");
        RetrofitClient.createForuApi().getPublishValvoVel("get", accountId, itineraryId).enqueue(new retrofit2.Callback<PublishValvoVelGetResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PublishValvoVelGetResponse> call, retrofit2.Response<PublishValvoVelGetResponse> response) {
                PublishValvoVelGetResponse jsonResponse =  response.body();
                // A missing body, a status other than 200, or a null or empty list all count as
                // "not published"; only the first record is used when several come back.
                if(jsonResponse != null && jsonResponse.statusCode == 200 && jsonResponse.publishValvoVelList != null && !jsonResponse.publishValvoVelList.isEmpty()){
                    countryId = jsonResponse.publishValvoVelList.get(0).countryId;
                    cityId = jsonResponse.publishValvoVelList.get(0).cityId;
                    districtId = jsonResponse.publishValvoVelList.get(0).areaId;
                    scheduleId = jsonResponse.publishValvoVelList.get(0).publishScheduleId;
                    website = jsonResponse.publishValvoVelList.get(0).webUrl;
                    // The three lists load at the same time and each preselects from the ids
                    // stored just above; cities and districts are requested with those ids
                    // directly, without waiting for the country list.
                    loadCountries();
                    loadCities();
                    loadDistricts();
                    published = true;
                    websiteEdit.setText(website);
                    cancelButton.setText(getResources().getString(R.string.cancel_publish));
                    confirmButton.setText(getResources().getString(R.string.close_dialog));
                }else{
                    loadCountries();
                    published = false;
                    cancelButton.setText(getResources().getString(R.string.close_dialog));
                    confirmButton.setText(getResources().getString(R.string.publish_itinerary));
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PublishValvoVelGetResponse> call, Throwable t) {
                // On failure no area list is loaded and published keeps its default of false.
                t.printStackTrace();
                hideLoading();
            }
        });
    }

    private void loadCountries(){
        Call<ForuCountryResponse> call = RetrofitClient.createForuApi().getForuCountry(1);
        call.enqueue(new Callback<ForuCountryResponse>() {
            @Override
            public void onResponse(Call<ForuCountryResponse> call, Response<ForuCountryResponse> response) {
                ForuCountryResponse jsonResponse =  response.body();
                if(jsonResponse != null && jsonResponse.status == 200){
                    List<ForuArea> areaList = new ArrayList<ForuArea>();
                    // The prompt entry is put at position 0 ahead of the server's areas, so real
                    // areas start at position 1.
                    areaList.add(0, new ForuArea(0, getActivity().getResources().getString(R.string.choose_country_plz),"","",""));
                    areaList.addAll(jsonResponse.areas);
                    countryAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, areaList);
                    countrySpinner.setAdapter(countryAdapter);
                    // With no stored country the spinner stays on the prompt entry at position 0.
                    if(!countryId.equals("")){
                        // Here the stored countryId is mapped to its list position through
                        // indexOfAreaId, as in the city and district loaders.
                        countrySpinner.setSelection(countryAdapter.indexOfAreaId(Integer.valueOf(countryId)));
                    }
                }
            }

            @Override
            public void onFailure(Call<ForuCountryResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void loadCities(){
        // Concatenating with "" turns the id into the request string; when no country is chosen an
        // empty id is sent.
        Call<ForuCityResponse> call = RetrofitClient.createForuApi().getForuCity(""+countryId);
        call.enqueue(new Callback<ForuCityResponse>() {
            @Override
            public void onResponse(Call<ForuCityResponse> call, Response<ForuCityResponse> response) {
                ForuCityResponse jsonResponse =  response.body();
                if(jsonResponse != null && jsonResponse.status == 200){
                    List<ForuArea> areaList = new ArrayList<ForuArea>();
                    areaList.add(0, new ForuArea(0, getResources().getString(R.string.choose_city_plz),"","",""));
                    areaList.addAll(jsonResponse.areas);
                    cityAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, areaList);
                    // Resetting before setAdapter makes the event fired by the new adapter count
                    // as 1, which the city listener ignores.
                    citySelectionCount = 0;
                    citySpinner.setAdapter(cityAdapter);
                    if(!cityId.equals("")){
                        // Integer.valueOf throws NumberFormatException if the stored id is not a
                        // plain integer string.
                        citySpinner.setSelection(cityAdapter.indexOfAreaId(Integer.valueOf(cityId)));
                    }
                }
            }

            @Override
            public void onFailure(Call<ForuCityResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void loadDistricts(){
        Call<ForuDistrictResponse> call = RetrofitClient.createForuApi().getForuDistrict(""+cityId);
        call.enqueue(new Callback<ForuDistrictResponse>() {
            @Override
            public void onResponse(Call<ForuDistrictResponse> call, Response<ForuDistrictResponse> response) {
                ForuDistrictResponse jsonResponse =  response.body();
                if(jsonResponse != null && jsonResponse.status == 200){
                    List<ForuArea> areaList = new ArrayList<ForuArea>();
                    areaList.add(0, new ForuArea(0, getResources().getString(R.string.choose_district_plz),"","",""));
                    areaList.addAll(jsonResponse.areas);
                    districtAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, areaList);
                    // No counter is reset here, because the district listener does not filter
                    // events.
                    districtSpinner.setAdapter(districtAdapter);
                    if(!districtId.equals("")){
                        districtSpinner.setSelection(districtAdapter.indexOfAreaId(Integer.valueOf(districtId)));
                    }
                }
            }

            @Override
            public void onFailure(Call<ForuDistrictResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Each of the three server calls uses the same three steps: a block on the "main" queue shows
     * the loading indicator, a block on the "back" queue makes the ScheduleManager call, and a
     * second "main" block hides the indicator and handles the result. The parameters hide the
     * fields of the same names, and the blocks capture these final copies.
     */
    private void deleteItinerary(final String accountId, final String scheduleId){
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                PublishItineraryDialogFragment.this.showLoading("請稍後");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        // The response may be null, and both null and a not-ok response take the
                        // failure branch.
                        final PublishValvoVelDeleteResponse response = ScheduleManager.deletePublishedSchedule(accountId, scheduleId);
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                PublishItineraryDialogFragment.this.hideLoading();
                                if(response != null && response.isOk()){
                                    // Action code 3 tells the listener the itinerary was
                                    // unpublished, and addItinerary reports 1 for a new publish.
                                    // The listener is only called when set, because it may be
                                    // missing or cleared in onDestroy.
                                    if(publishedListener != null){
                                        publishedListener.onItineraryChanged(3);
                                    }
                                    dismiss();
                                }else{
                                    // On failure the dialog stays open with a message, so the user
                                    // can try again.
                                    Log.d("Robin", "fail");
                                    PublishItineraryDialogFragment.this.showMessage("失敗");
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Resends the restored schedule id together with the current area ids and website; on success
     * only a toast is shown and the dialog closes, without calling the listener.
     */
    private void updateItinerary(final String accountId, final String scheduleId, final String countryId, final String cityId, final String districtId, final String website){
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                PublishItineraryDialogFragment.this.showLoading("請稍後");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        final PublishValvoVelUpdateResponse response = ScheduleManager.updatePublishedSchedule(accountId, scheduleId, countryId, cityId, districtId, website);
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                PublishItineraryDialogFragment.this.hideLoading();
                                if(response != null && response.isOk()){
                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.success_modify), Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }else{
                                    Log.d("Robin", "fail");
                                    PublishItineraryDialogFragment.this.showMessage("失敗");
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends the chosen country, city, district and website; the area-id and website fields are
     * passed in as final copies so the background block sees the values from the moment of
     * confirmation.
     */
    private void addItinerary(final String countryId, final String cityId, final String districtId, final String website){
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                PublishItineraryDialogFragment.this.showLoading("請稍後");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        final PublishValvoVelAddResponse response = ScheduleManager.publishSchedule(countryId, cityId, districtId, website);
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                PublishItineraryDialogFragment.this.hideLoading();
                                // On success the user sees a toast, the listener gets action 1,
                                // and the dialog closes; on failure it stays open as in the other
                                // two calls.
                                if(response != null && response.isOk()){
                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.success_publish), Toast.LENGTH_SHORT).show();
                                    if(publishedListener != null){
                                        publishedListener.onItineraryChanged(1);
                                    }
                                    dismiss();
                                }else{
                                    Log.d("Robin", "fail");
                                    PublishItineraryDialogFragment.this.showMessage("失敗");
                                }
                            }
                        });
                    }
                });
            }
        });
    }

}
