/*
 * Drives a drill-down area picker in one RecyclerView, going from countries to cities to districts
 * and moving the activity's map camera on each choice. Each load method shows a progress dialog,
 * fetches one level asynchronously and wraps the areas into Keywords rows. It then swaps a fresh
 * adapter into the shared list, so only one level is on screen at a time. A country click saves
 * its id, coordinates and zoom in fields, which the city and district back handling reads to
 * return the camera and reload the level above. A click at position 0 of a city or district list
 * is handled as going back rather than as a choice.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.app.ProgressDialog;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.GetArea.ForuCityResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuCountryResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuDistrictResponse;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.TalentSuggestActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//-- 地區
public class GetLocationData {

    /**
     * Holds the same object as activity; used to build dialogs and adapters.
     */
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Set only by a country click in loadCountries, as that row's raw text. Back clicks in the
     * city and district lists parse these values, so those paths rely on a country having been
     * picked first.
     */
    private String selectedCountryId, selectedLatitude, selectedLongitude;
    /**
     * The picked country's zoom, reused when a back click returns the camera to the country view.
     */
    private float selectedZoom;
    /**
     * Replaced by each load call; a callback dismisses whatever dialog is stored here when it
     * runs.
     */
    private ProgressDialog progressDialog;
    /**
     * True after a district row is checked. The district list's back click then clears the checks
     * instead of leaving the list, and sets this back to false.
     */
    private boolean districtSelected = false;
    /**
     * Each camera move is skipped when this is null.
     */
    private TalentSuggestActivity activity;

    public GetLocationData(TalentSuggestActivity activity, RecyclerView recyclerView) {
        context = activity;
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    /**
     * Fetches the country list, passing the fixed argument 1. On a 200 status it builds one row
     * per area with its id and name, keeping its coordinates and zoom as text.
     */
    public void loadCountries() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("讀取國家列表...");
        progressDialog.show();
        RetrofitClient
                .createForuApi()
                .getForuCountry(1)
                .enqueue(new Callback<ForuCountryResponse>() {
                    @Override
                    public void onResponse(Call<ForuCountryResponse> call, Response<ForuCountryResponse> response) {
                        ForuCountryResponse foruCountryResponse = response.body();
                        // A null body or a non-200 status only closes the dialog, leaving whatever
                        // adapter the list already had.
                        if (foruCountryResponse != null && foruCountryResponse.status == 200) {
                            List<Keywords> listCountries = new ArrayList<>();
                            for (int i = 0; i < foruCountryResponse.areas.size(); i++) {
                                int id = foruCountryResponse.areas.get(i).areaId;
                                String country = foruCountryResponse.areas.get(i).name;
                                String latitude = foruCountryResponse.areas.get(i).latitude;
                                String longitude = foruCountryResponse.areas.get(i).longitude;
                                String zoomLevel = foruCountryResponse.areas.get(i).zoomLevel;
                                listCountries.add(new Keywords(id, country, latitude, longitude, zoomLevel));
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            final CountryAdapter countryAdapter = new CountryAdapter(context, listCountries);
                            recyclerView.setAdapter(countryAdapter);
                            countryAdapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, Keywords item) {
                                    // The row's text values are parsed here; text that is not a
                                    // number makes Double.valueOf or Float.valueOf throw
                                    // NumberFormatException inside the click handler. Example:
                                    // latitude "25.03", longitude "121.56" and zoom "7" put the
                                    // camera at (25.03, 121.56) with zoom 7.
                                    String countryId = String.valueOf(item.id);
                                    double latitude = Double.valueOf(countryAdapter.getItem(position).latitude);
                                    double longitude = Double.valueOf(countryAdapter.getItem(position).longitude);
                                    LatLng latLng = new LatLng(latitude, longitude);
                                    float zoom = Float.valueOf(countryAdapter.getItem(position).zoomLevel);
                                    // Saved before loading cities, so the city and district back
                                    // clicks can return to this country's view and reload its
                                    // cities.
                                    selectedCountryId = countryId;
                                    selectedLatitude = countryAdapter.getItem(position).latitude;
                                    selectedLongitude = countryAdapter.getItem(position).longitude;
                                    selectedZoom = zoom;
                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(latLng)
                                            .zoom(zoom)
                                            .build();
                                    if (activity != null) {
                                        activity.animateMapCamera(cameraPosition);
                                    }
                                    // The adapter is replaced by the city list only once the reply
                                    // arrives; the camera move above does not wait for it.
                                    loadCities(countryId);
                                }
                            });
                        } else if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    // A transport failure only closes the dialog; the list keeps its previous
                    // adapter and no message is shown.
                    @Override
                    public void onFailure(Call<ForuCountryResponse> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Fetches the cities of countryId; the reply carries the country's own centre and zoom as well
     * as the city areas. Each row is tagged with the reply's countryId, and each city's numbers
     * are turned into text so the rows match the country rows' form.
     */
    public void loadCities(String countryId) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("讀取城市列表...");
        progressDialog.show();
        RetrofitClient
                .createForuApi()
                .getForuCity(countryId)
                .enqueue(new Callback<ForuCityResponse>() {
                    @Override
                    public void onResponse(Call<ForuCityResponse> call, Response<ForuCityResponse> response) {
                        final ForuCityResponse foruCityResponse = response.body();
                        // Needs a non-null body, status 200 and at least one area; any other reply
                        // falls through to the placeholder list below.
                        if (foruCityResponse != null && foruCityResponse.status == 200 && foruCityResponse.areas.size() > 0) {
                            final String countryId = foruCityResponse.countryId;
                            double latitude = foruCityResponse.latitude;
                            double longitude = foruCityResponse.longitude;
                            float zoomLevel = foruCityResponse.zoomLevel;
                            // Captured by the click listener: a back click points the camera at
                            // this centre with a fixed zoom of 1.0 before reloading countries.
                            LatLng latLng = new LatLng(latitude, longitude);
                            List<Keywords> listCities = new ArrayList<>();
                            int cityId;
                            String city, latitudeString, longitudeString, zoomString;
                            for (int i = 0; i < foruCityResponse.areas.size(); i++) {
                                cityId = Integer.valueOf(foruCityResponse.areas.get(i).areaId);
                                city = foruCityResponse.areas.get(i).name;
                                latitudeString = String.valueOf(foruCityResponse.areas.get(i).latitude);
                                longitudeString = String.valueOf(foruCityResponse.areas.get(i).longitude);
                                zoomString = String.valueOf(foruCityResponse.areas.get(i).zoomLevel);
                                listCities.add(new Keywords(cityId, city, latitudeString, longitudeString, zoomString, countryId));
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            final CityAndDistrictAdapter cityAdapter = new CityAndDistrictAdapter(context, false, listCities);
                            recyclerView.setAdapter(cityAdapter);
                            cityAdapter.setOnItemClickListener(new CityAndDistrictAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, Keywords item) {
                                    if (position == 0) {
                                        //回上一頁的畫面(國家列表)
                                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                                .target(latLng)
                                                .zoom(1.0f)
                                                .build();
                                        if (activity != null) {
                                            activity.animateMapCamera(cameraPosition);
                                        }
                                        loadCountries();
                                    } else {
                                        // A city click moves the camera to the row's own
                                        // coordinates and zoom, parsed from text, then replaces
                                        // the list with that city's districts.
                                        String cityId = String.valueOf(item.id);
                                        double latitude = Double.valueOf(item.latitude);
                                        double longitude = Double.valueOf(item.longitude);
                                        LatLng latLng = new LatLng(latitude, longitude);
                                        float zoom = Float.valueOf(item.zoomLevel);
                                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                                .target(latLng)
                                                .zoom(zoom)
                                                .build();
                                        if (activity != null) {
                                            activity.animateMapCamera(cameraPosition);
                                        }
                                        loadDistricts(cityId);
                                    }
                                }
                            });
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // One placeholder row with id 1 and blank coordinate fields; those
                            // fields are never parsed, because its click handler uses only the
                            // saved country fields.
                            List<Keywords> listCities = new ArrayList<>();
                            listCities.add(new Keywords(1, "無結果", "", "", "", ""));
                            CityAndDistrictAdapter cityAdapter = new CityAndDistrictAdapter(context, false, listCities);
                            recyclerView.setAdapter(cityAdapter);
                            cityAdapter.setOnItemClickListener(new CityAndDistrictAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, Keywords item) {
                                    if (position == 0) {
                                        // Returns to the picked country's saved view and reloads
                                        // countries; this parses selectedLatitude and
                                        // selectedLongitude, so a country must have been picked
                                        // earlier.
                                        LatLng latLng = new LatLng(Double.valueOf(selectedLatitude), Double.valueOf(selectedLongitude));
                                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                                .target(latLng)
                                                .zoom(selectedZoom)
                                                .build();
                                        if (activity != null) {
                                            activity.animateMapCamera(cameraPosition);
                                        }
                                        loadCountries();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ForuCityResponse> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Fetches the districts of cityId and builds a list whose back click works in two steps. With
     * a district checked, a back click returns the camera to the city's view and clears the check.
     * With none checked, a back click returns to the saved country view and reloads the cities of
     * selectedCountryId. Example: pick district B, press back (camera to the city, B unchecked),
     * then press back again (camera to the country, city list reloads).
     */
    public void loadDistricts(String cityId) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("讀取區域列表...");
        progressDialog.show();
        RetrofitClient
                .createForuApi()
                .getForuDistrict(cityId)
                .enqueue(new Callback<ForuDistrictResponse>() {
                    @Override
                    public void onResponse(Call<ForuDistrictResponse> call, Response<ForuDistrictResponse> response) {
                        final ForuDistrictResponse foruDistrictResponse = response.body();
                        // A null body only closes the dialog and keeps the current list;
                        // loadCities shows a placeholder in that case instead.
                        if (foruDistrictResponse == null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        // Read before the status check; the listener captures the city centre and
                        // zoom for the first back step.
                        final String cityId = foruDistrictResponse.cityId;
                        double latitude = foruDistrictResponse.latitude;
                        double longitude = foruDistrictResponse.longitude;
                        final float zoomLevel = foruDistrictResponse.zoomLevel;
                        final LatLng latLng = new LatLng(latitude, longitude);
                        if (foruDistrictResponse.status == 200 && foruDistrictResponse.areas.size() > 0) {
                            int districtId;
                            String latitudeString, longitudeString, zoomString, district;
                            final List<Keywords> listDistricts = new ArrayList<>();
                            for (int i = 0; i < foruDistrictResponse.areas.size(); i++) {
                                districtId = Integer.valueOf(foruDistrictResponse.areas.get(i).areaId);
                                district = foruDistrictResponse.areas.get(i).name;
                                latitudeString = String.valueOf(foruDistrictResponse.areas.get(i).latitude);
                                longitudeString = String.valueOf(foruDistrictResponse.areas.get(i).longitude);
                                zoomString = String.valueOf(foruDistrictResponse.areas.get(i).zoomLevel);
                                // Each row is tagged with the reply's cityId, with the district's
                                // numbers turned into text as in loadCities.
                                listDistricts.add(new Keywords(districtId, district, latitudeString, longitudeString, zoomString, cityId));
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The true flag, against false for the city list, is the only
                            // difference in how the two adapters are built here.
                            final CityAndDistrictAdapter districtAdapter = new CityAndDistrictAdapter(context, true, listDistricts);
                            recyclerView.setAdapter(districtAdapter);
                            districtAdapter.setOnItemClickListener(new CityAndDistrictAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, Keywords item) {
                                    if (position == 0) {
                                        //回上一頁的畫面(城市列表)
                                        if (districtSelected) {
                                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                                    .target(latLng)
                                                    .zoom(zoomLevel)
                                                    .build();
                                            if (activity != null) {
                                                activity.animateMapCamera(cameraPosition);
                                            }
                                            //將指定項目的勾勾清除
                                            for (int i = 0; i < listDistricts.size(); i++) {
                                                listDistricts.get(i).setSelected(false);
                                                districtAdapter.refreshItems();
                                            }
                                            districtSelected = false;
                                        } else {
                                            LatLng latLng = new LatLng(Double.valueOf(selectedLatitude), Double.valueOf(selectedLongitude));
                                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                                    .target(latLng)
                                                    .zoom(selectedZoom)
                                                    .build();
                                            if (activity != null) {
                                                activity.animateMapCamera(cameraPosition);
                                            }
                                            // Goes back one level using the country saved by
                                            // loadCountries, since this method receives only a
                                            // city id.
                                            loadCities(selectedCountryId);
                                        }
                                    } else {
                                        double latitude = Double.valueOf(item.latitude);
                                        double longitude = Double.valueOf(item.longitude);
                                        LatLng latLng = new LatLng(latitude, longitude);
                                        float zoom = Float.valueOf(item.zoomLevel);
                                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                                .target(latLng)
                                                .zoom(zoom)
                                                .build();
                                        if (activity != null) {
                                            activity.animateMapCamera(cameraPosition);
                                        }
                                        // Marks the row through the adapter and moves the camera;
                                        // no further list is loaded, so districts are the last
                                        // level.
                                        districtAdapter.selectItem(position);
                                        districtSelected = true;
                                    }
                                }
                            });
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Placeholder like the one in loadCities. Its back click skips the
                            // two-step logic and goes straight to the country view and the city
                            // list, since no district can be checked here.
                            List<Keywords> listDistricts = new ArrayList<>();
                            listDistricts.add(new Keywords(1, "無結果", "", "", "", ""));
                            CityAndDistrictAdapter districtAdapter = new CityAndDistrictAdapter(context, true, listDistricts);
                            recyclerView.setAdapter(districtAdapter);
                            districtAdapter.setOnItemClickListener(new CityAndDistrictAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, Keywords item) {
                                    if (position == 0) {
                                        LatLng latLng = new LatLng(Double.valueOf(selectedLatitude), Double.valueOf(selectedLongitude));
                                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                                .target(latLng)
                                                .zoom(selectedZoom)
                                                .build();
                                        if (activity != null) {
                                            activity.animateMapCamera(cameraPosition);
                                        }
                                        loadCities(selectedCountryId);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ForuDistrictResponse> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }
}
