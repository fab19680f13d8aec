/*
 * Sends a member's updated request for an OTA price quote. The token and member id are fixed at
 * construction, and the quote details are passed on each call. updateQuote forwards every argument
 * as a string under the action member_update_ask_ota_quoteprice and enqueues the call. It reports
 * onSuccess for a body status of 200 and onError otherwise.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberUpdateAskOTAQuotePriceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberQuoteCallback {

    private String token;
    private String memberId;

    public interface OnMemberUpdateQuoteListener {
        void onSuccess();
        void onError(String message);
    }

    public MemberQuoteCallback(String token, String memberId) {
        this.token = token;
        this.memberId = memberId;
    }

    /**
     * All values, including start_time, end_time, geo_level and edm, are strings passed in exactly
     * this order; nothing is parsed or checked here, so their format is left to the caller and the
     * server.
     */
    public void updateQuote(String title, String text, String start_time, String end_time, String geo_level, String geo_id, String geo_value, String locale, String edm, final OnMemberUpdateQuoteListener onMemberUpdateQuoteListener) {
        Call<MemberUpdateAskOTAQuotePriceResponse> updateCall = RetrofitClient.getApiMethods().memberUpdateQuotePrice(
                "member_update_ask_ota_quoteprice",
                token,
                memberId,
                title,
                text,
                start_time,
                end_time,
                geo_level,
                geo_id,
                geo_value,
                locale,
                edm
        );
        updateCall.enqueue(new Callback<MemberUpdateAskOTAQuotePriceResponse>() {
            @Override
            public void onResponse(Call<MemberUpdateAskOTAQuotePriceResponse> call, Response<MemberUpdateAskOTAQuotePriceResponse> response) {
                try {
                    // A null body makes the status read throw NullPointerException, which the
                    // catch reports through onError.
                    MemberUpdateAskOTAQuotePriceResponse responseBody = response.body();
                    if(responseBody.status == 200)
                        onMemberUpdateQuoteListener.onSuccess();
                    else
                        onMemberUpdateQuoteListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onMemberUpdateQuoteListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<MemberUpdateAskOTAQuotePriceResponse> call, Throwable t) {
                t.printStackTrace();
                onMemberUpdateQuoteListener.onError(t.toString());
            }
        });
    }

}
