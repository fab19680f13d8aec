/*
 * Shows a dialog where the user picks a country, city and district and enters a website, then
 * publishes an itinerary or updates an existing publication. On creation it reads the itinerary id
 * from the arguments and the account id from preferences, then asks the server for an existing
 * publication. When one exists, its codes and schedule id are stored, the dialog switches to edit
 * mode, and all three area lists are reloaded with the saved choices preselected. Picking a
 * country reloads the cities and clears the lower codes, and picking a city reloads the districts.
 * Confirm requires a country, asks again in a second dialog, then calls the update or add endpoint
 * depending on the mode.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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
import com.torvovik.tripforu.api.Callback.GetPlaceListCallback;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelAddResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelGet.OTAPublishValvoVelGetResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelUpdateResponse;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishOTAItineraryDialogFragment extends DialogFragment
{
    Spinner countrySpinner;
    Spinner citySpinner;
    Spinner districtSpinner;
    EditText websiteEdit;
    
    Button cancelButton;
    Button confirmButton;
    
    private AreaTextAdapter countryAdapter;
    private AreaTextAdapter cityAdapter;
    private AreaTextAdapter districtAdapter;
    
    private String accountId;
    private long itineraryId;
    private long scheduleId;
    
    /**
     * These count onItemSelected events per spinner and are never reset, so the listeners below
     * skip only the first event in the dialog's life.
     */
    private int countrySelectCount = 0;
    private int citySelectCount = 0;
    // true when the itinerary is already published and is being updated
    private boolean isEditMode;
    
    /**
     * Selected area ids are held as strings, and "" means nothing is chosen. Restoring a selection
     * parses them with Integer.valueOf, so any non-empty value must be numeric.
     */
    private String countryCode = "";
    private String cityCode = "";
    private String districtCode = "";
    /**
     * This is filled from the server in edit mode and read again from the text field on confirm.
     */
    private String websiteUrl = "";
    
    /**
     * Notified only after a successful add, never after an update; it is cleared in onDestroy.
     */
    private OnOTAItineraryPublishedListener publishedListener;
    
    View rootView;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Without arguments, itineraryId stays 0 and that value is sent to both the get call and
        // the add call.
        if (getArguments() != null)
        {
            itineraryId = getArguments().getLong("itinerary_id");
        }
        
        accountId = TripForUSharePreference.getString("account_id", "");
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The dialog's window already exists here, so its title bar is removed and its background
        // made transparent. Only the inflated layout's own background then shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_publish_itinerary, container, false);
        
        // Views must be bound before the listeners are set and before the load starts, because the
        // asynchronous callbacks write into these spinners and the edit field.
        bindViews();
        setListeners();
        loadOTAPublishItinerary();
        
        return rootView;
    }
    
    private void bindViews()
    {
        countrySpinner = (Spinner) rootView.findViewById(R.id.countrySpinner);
        citySpinner = (Spinner) rootView.findViewById(R.id.citySpinner);
        districtSpinner = (Spinner) rootView.findViewById(R.id.districtSpinner);
        websiteEdit = (EditText) rootView.findViewById(R.id.personalWebsiteEdit);
        cancelButton = (Button) rootView.findViewById(R.id.cancelEditButton);
        confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
        rootView.findViewById(R.id.confirmEditButton).setVisibility(View.GONE); // the layout's own-publish button (PublishItineraryDialogFragment's)
        
        // Tints each spinner's background drawable with the primary colour; SRC_ATOP keeps the
        // drawable's shape and replaces only its colour.
        countrySpinner.getBackground().setColorFilter(getResources().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
        citySpinner.getBackground().setColorFilter(getResources().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
        districtSpinner.getBackground().setColorFilter(getResources().getColor(R.color.mina_primary), PorterDuff.Mode.SRC_ATOP);
    }
    
    private void setListeners()
    {
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ++countrySelectCount;
                
                // the first selection event is ignored
                if (countrySelectCount > 1)
                {
                    // Index 0 is the placeholder with areaId 0, so picking it stores "0", which is
                    // not empty.
                    countryCode = String.valueOf(((ForuArea) countryAdapter.getItem(position)).areaId);
                    cityCode = "";
                    districtCode = "";
                    loadCities();
                }
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            
            }
        });
        
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ++citySelectCount;
                
                // the first selection event is ignored
                if (citySelectCount > 1)
                {
                    cityCode = String.valueOf(((ForuArea) cityAdapter.getItem(position)).areaId);
                    districtCode = "";
                    loadDistricts();
                }
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            
            }
        });
        
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // This listener has no counter, so every event, including the first, overwrites
                // districtCode. Picking the placeholder gives "0".
                districtCode = String.valueOf(((ForuArea) districtAdapter.getItem(position)).areaId);
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            
            }
        });
        
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only a country is required; the city and district may still be "".
                if (countryCode.equals(""))
                {
                    Toast.makeText(getActivity(), getResources().getString(R.string.notice_choice_big_area_plz), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Dialog type 4 shows the notice text with an example image. The network call
                    // runs from its confirm listener, and the response handlers dismiss it.
                    final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstance(4, getActivity().getResources().getString(R.string.notice_publish_context), R.drawable.ic_notice_publish_example);
                    alertDialog.show(getFragmentManager(), "ForuAlertDialog");
                    alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener()
                    {
                        @Override
                        public void onConfirm()
                        {
                            // The field is read at confirm time, so any edits to the URL loaded
                            // from the server are sent.
                            websiteUrl = websiteEdit.getText().toString();
                            
                            // Edit mode updates by the scheduleId taken from the loaded
                            // publication; otherwise a new publication is added for itineraryId.
                            if (isEditMode)
                            {
                                RetrofitClient.createForuApi()
                                        .updateOTAPublishItinerary("update", accountId, scheduleId, countryCode, cityCode, districtCode, websiteUrl)
                                        .enqueue(new Callback<OTAPublishValvoVelUpdateResponse>()
                                        {
                                            @Override
                                            public void onResponse(Call<OTAPublishValvoVelUpdateResponse> call, Response<OTAPublishValvoVelUpdateResponse> response)
                                            {
                                                // A non-2xx HTTP reply has no body and counts as a
                                                // failure.
                                                if (response.body() != null && response.body().status == 200)
                                                {
                                                    // Success and failure both close this dialog and the
                                                    // confirmation dialog, so a failed update can only
                                                    // be retried by opening the dialog again.
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.success_modify), Toast.LENGTH_SHORT).show();
                                                    dismiss();
                                                    alertDialog.dismiss();
                                                }
                                                else
                                                {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.fail_modify_retry_plz), Toast.LENGTH_SHORT).show();
                                                    dismiss();
                                                    alertDialog.dismiss();
                                                }
                                            }
                                            
                                            @Override
                                            public void onFailure(Call<OTAPublishValvoVelUpdateResponse> call, Throwable t)
                                            {
                                                // On a transport failure neither dialog is
                                                // dismissed, so the confirmation dialog stays open
                                                // for another try.
                                                t.printStackTrace();
                                                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                            else
                            {
                                RetrofitClient.createForuApi()
                                        .addOTAPublishItinerary("add", accountId, itineraryId, countryCode, cityCode, districtCode, websiteUrl)
                                        .enqueue(new Callback<OTAPublishValvoVelAddResponse>()
                                        {
                                            @Override
                                            public void onResponse(Call<OTAPublishValvoVelAddResponse> call, Response<OTAPublishValvoVelAddResponse> response)
                                            {
                                                // status is the server's code inside the body,
                                                // checked only after the body is known to be
                                                // present.
                                                if (response.body() != null && response.body().status == 200)
                                                {
                                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.success_publish), Toast.LENGTH_SHORT).show();
                                                    // The listener is optional; only this branch, a
                                                    // successful add, notifies it.
                                                    if (publishedListener != null)
                                                    {
                                                        publishedListener.onItineraryPublished();
                                                    }
                                                    dismiss();
                                                    alertDialog.dismiss();
                                                }
                                                else
                                                {
                                                    // Unlike the update path, a failed add closes only
                                                    // the confirmation dialog. This dialog stays open
                                                    // with its selections for another try.
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.fail_publish_retry_plz), Toast.LENGTH_SHORT).show();
                                                    alertDialog.dismiss();
                                                }
                                            }
                                            
                                            @Override
                                            public void onFailure(Call<OTAPublishValvoVelAddResponse> call, Throwable t)
                                            {
                                                t.printStackTrace();
                                                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        }
                    });
                    alertDialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            alertDialog.dismiss();
                        }
                    });
                }
            }
        });
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dropping the listener here means a destroyed fragment keeps no reference to its host.
        publishedListener = null;
    }
    
    /**
     * Decides between add mode and edit mode. A body with status 200 makes the first schedule the
     * existing publication. Any other reply means nothing is published yet, so only the country
     * list is loaded. On a transport failure no list is loaded and isEditMode keeps its default of
     * false.
     */
    private void loadOTAPublishItinerary()
    {
        RetrofitClient.createForuApi().getOTAPublishItinerary("get", accountId, itineraryId)
                .enqueue(new Callback<OTAPublishValvoVelGetResponse>()
                {
                    @Override
                    public void onResponse(Call<OTAPublishValvoVelGetResponse> call, Response<OTAPublishValvoVelGetResponse> response)
                    {
                        OTAPublishValvoVelGetResponse scheduleResponse = response.body();
                        
                        if (scheduleResponse != null && scheduleResponse.status == 200)
                        {
                            // With status 200, schedules must hold at least one entry, or get(0)
                            // throws.
                            countryCode = scheduleResponse.schedules.get(0).countryId;
                            cityCode = scheduleResponse.schedules.get(0).cityId;
                            districtCode = scheduleResponse.schedules.get(0).areaId;
                            scheduleId = scheduleResponse.schedules.get(0).scheduleId.intValue();
                            websiteUrl = scheduleResponse.schedules.get(0).webUrl;
                            
                            // The three loads run concurrently. Each uses the codes set above as
                            // its parent id and as the entry to preselect when its list arrives.
                            loadCountries();
                            loadCities();
                            loadDistricts();
                            
                            // From here on, confirm takes the update path.
                            isEditMode = true;
                            websiteEdit.setText(websiteUrl);
                        }
                        else
                        {
                            loadCountries();
                            isEditMode = false;
                        }
                    }
                    
                    @Override
                    public void onFailure(Call<OTAPublishValvoVelGetResponse> call, Throwable t)
                    {
                        t.printStackTrace();
                        Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
    
    /**
     * Fills the country spinner with a placeholder at index 0, followed by the server's list. It
     * then preselects countryCode when one is set.
     */
    private void loadCountries()
    {
        new GetPlaceListCallback("1").loadCountries(new GetPlaceListCallback.OnGetPlaceListener()
        {
            @Override
            public void onSuccess(List<ForuArea> countryList)
            {
                List<ForuArea> result = new ArrayList<>();
                // The placeholder makes spinner position n equal server entry n-1, and its areaId
                // 0 is what an unchosen pick stores.
                result.add(0, new ForuArea(0, getActivity().getResources().getString(R.string.choose_country_plz), "", "", ""));
                result.addAll(countryList);
                
                countryAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, result);
                countrySpinner.setAdapter(countryAdapter);
                
                // indexOfAreaId maps the stored id to a position in this adapter's list. With
                // countryCode "", the spinner stays on the placeholder.
                if (!countryCode.equals("")) countrySpinner.setSelection(countryAdapter.indexOfAreaId(Integer.valueOf(countryCode)));
            }
            
            @Override
            public void onError(String error)
            {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Loads the cities under countryCode and replaces the city adapter each time, so a fresh list
     * always starts from its placeholder unless cityCode is set.
     */
    private void loadCities()
    {
        new GetPlaceListCallback(countryCode).loadCities(new GetPlaceListCallback.OnGetPlaceListener()
        {
            @Override
            public void onSuccess(List<ForuArea> cityList)
            {
                List<ForuArea> result = new ArrayList<>();
                result.add(0, new ForuArea(0, getResources().getString(R.string.choose_city_plz), "", "", ""));
                result.addAll(cityList);
                
                cityAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, result);
                citySpinner.setAdapter(cityAdapter);
                
                // In edit mode this restores the saved city. After a user's country pick, cityCode
                // has just been cleared, so the placeholder stays selected.
                if (!cityCode.equals("")) citySpinner.setSelection(cityAdapter.indexOfAreaId(Integer.valueOf(cityCode)));
            }
            
            @Override
            public void onError(String error)
            {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Loads the districts under cityCode and replaces the district adapter. It runs after a city
     * pick and in edit mode.
     */
    private void loadDistricts()
    {
        new GetPlaceListCallback(cityCode).loadDistricts(new GetPlaceListCallback.OnGetPlaceListener()
        {
            @Override
            public void onSuccess(List<ForuArea> cityList)
            {
                List<ForuArea> result = new ArrayList<>();
                result.add(0, new ForuArea(0, getResources().getString(R.string.choose_city_plz), "", "", ""));
                result.addAll(cityList);
                
                districtAdapter = new AreaTextAdapter(getActivity(), R.layout.item_select_area, result);
                districtSpinner.setAdapter(districtAdapter);
                
                // Restores the saved district by id; otherwise the district listener stores the
                // placeholder's "0" when it fires.
                if (!districtCode.equals("")) districtSpinner.setSelection(districtAdapter.indexOfAreaId(Integer.valueOf(districtCode)));
            }
            
            @Override
            public void onError(String error)
            {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Lets the host react when a new publication has been added.
     */
    public interface OnOTAItineraryPublishedListener
    {
        void onItineraryPublished();
    }
}
