/*
 * Gson model for one flight banner: an image address and a separate target address, both read as
 * raw Strings.
 */
package com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFlightBanner {

    @SerializedName("Banner_Img_Url")
    @Expose
    public String bannerImageUrl;
    @SerializedName("Url")
    @Expose
    public String url;

}
