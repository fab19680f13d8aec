/*
 * Fetches an OTA quote price list from the app's server and reports it to a listener. A body
 * status of 200 gives onSuccess with the parsed response. Any other status, a null body or a
 * transport error gives onFailure.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetOTAQuotePriceList.MemberGetOTAQuotePriceListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExampleItineraryCallback {

    private String userId;

    public interface OnGetExampleOrder{
        void onSuccess(MemberGetOTAQuotePriceListResponse memberGetOTAQuotePriceListResponse);
        void onFailure(String message);
    }

    public ExampleItineraryCallback(String userId){
        this.userId = userId;
    }

    public void getOtaQuotePriceList(OnGetExampleOrder listener){
        // The action and both remaining arguments are fixed strings, so every call sends the same
        // request whatever userId the instance holds.
        RetrofitClient.createForuApi().memberGetOTAQuoteList("member_get_ota_quoteprice_list","4","29726").enqueue(new Callback<MemberGetOTAQuotePriceListResponse>() {
            @Override
            public void onResponse(Call<MemberGetOTAQuotePriceListResponse> call, Response<MemberGetOTAQuotePriceListResponse> response) {
                try{
                    MemberGetOTAQuotePriceListResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    // Both failure paths print the stack trace before notifying the listener, so
                    // the error also shows in the log.
                    np.printStackTrace();
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<MemberGetOTAQuotePriceListResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.toString());
            }
        });
    }
}
