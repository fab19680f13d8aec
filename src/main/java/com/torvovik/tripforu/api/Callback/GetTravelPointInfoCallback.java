/*
 * Fetches travel point information for one geographic level, id and value, with every query input
 * fixed at construction. loadPointInfo sends those inputs and the token through the shared
 * Retrofit API. It reports either the point list or an error string to the listener. The fields
 * are private and never reassigned, so repeated calls on one instance send the same parameters.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel.TravelPointInfoByOTAByGeoLevel;
import com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel.TravelPointInfoByOTAByGeoLevelResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTravelPointInfoCallback {

    private String token;
    private int geoLevel;
    private String geoId;
    private String geoValue;
    private String locale;

    public interface OnGetInfoByOTAByGeoLevelListener {
        void onSuccess(List<TravelPointInfoByOTAByGeoLevel> pointInfo);
        void onError(String message);
    }

    /**
     * The data argument is stored as geoValue and sent as the third request parameter.
     */
    public GetTravelPointInfoCallback(String token, int geoLevel, String geoId, String data, String locale) {
        this.token = token;
        this.geoLevel = geoLevel;
        this.geoId = geoId;
        this.geoValue = data;
        this.locale = locale;
    }

    public void loadPointInfo(final OnGetInfoByOTAByGeoLevelListener onGetInfoByOTAByGeoLevelListener) {
        // geoLevel is sent as text, so 2 becomes "2"; the argument order is level, id, value,
        // locale, then token.
        Call<TravelPointInfoByOTAByGeoLevelResponse> getCall = RetrofitClient.getApiMethods().getTravelPointInfoByOTAByGeoLevel(
                String.valueOf(geoLevel),
                geoId,
                geoValue,
                locale,
                token
        );

        getCall.enqueue(new Callback<TravelPointInfoByOTAByGeoLevelResponse>() {
            @Override
            public void onResponse(Call<TravelPointInfoByOTAByGeoLevelResponse> call, Response<TravelPointInfoByOTAByGeoLevelResponse> response) {
                try {
                    TravelPointInfoByOTAByGeoLevelResponse responseBody = response.body();
                    // A null body is checked explicitly and reported with response.message(), the
                    // HTTP reason phrase, rather than by catching an exception.
                    if(responseBody == null)
                        onGetInfoByOTAByGeoLevelListener.onError(response.message());
                    else if(responseBody.status == 200)
                        onGetInfoByOTAByGeoLevelListener.onSuccess(responseBody.pointInfoList);
                    else
                        onGetInfoByOTAByGeoLevelListener.onError(responseBody.message);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TravelPointInfoByOTAByGeoLevelResponse> call, Throwable t) {
                t.printStackTrace();
                onGetInfoByOTAByGeoLevelListener.onError(t.toString());
            }
        });
    }

}
