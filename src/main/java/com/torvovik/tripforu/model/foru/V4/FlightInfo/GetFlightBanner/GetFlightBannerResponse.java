/*
 * Gson model wrapping BaseResponse with a banner list from json_array, left null rather than empty
 * when the key is absent.
 */
package com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFlightBannerResponse extends BaseResponse {

    @SerializedName("json_array")
    @Expose
    public List<GetFlightBanner> banners = null;

}
