/*
 * Gson model for a reply with a numeric status, a message and one destination country ID, each
 * bound to its JSON key by name.
 */
package com.torvovik.tripforu.model.foru.TravelMall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValvoVelExpectDestinationCountryResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("Expect_Destination_CountryID_1")
    @Expose
    public String expectDestinationCountryId1;

}
