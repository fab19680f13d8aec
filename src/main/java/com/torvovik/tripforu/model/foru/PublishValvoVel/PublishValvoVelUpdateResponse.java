/*
 * Reply model that adds a Gson-mapped TimeStamp string on top of what BaseResponse provides.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishValvoVelUpdateResponse extends BaseResponse{
    @Expose
    @SerializedName("TimeStamp")
    public String timeStamp;
}
