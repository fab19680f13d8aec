/*
 * Gson maps the reply's status, message and TimeStamp keys onto the three public fields. A missing
 * key leaves its field null, since all three are object types and none has an initial value.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.UpdateValvoVelDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTrafficTypeResponse {

    @Expose
    @SerializedName("status")
    public Integer status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("TimeStamp")
    public String timeStamp;

}
