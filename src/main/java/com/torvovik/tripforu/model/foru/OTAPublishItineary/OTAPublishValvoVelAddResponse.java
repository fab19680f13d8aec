/*
 * Reply to an add request; Gson reads only the status key and ignores any other keys.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTAPublishValvoVelAddResponse{

    @SerializedName("status")
    @Expose
    public Integer status;

}
