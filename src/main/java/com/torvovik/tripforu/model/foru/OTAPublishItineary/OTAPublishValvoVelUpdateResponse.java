/*
 * Reply to an update request; only the status key is mapped and Gson ignores other keys.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTAPublishValvoVelUpdateResponse {

    @SerializedName("status")
    @Expose
    public Integer status;

}
