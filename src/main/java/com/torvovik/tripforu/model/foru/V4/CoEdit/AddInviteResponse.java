/*
 * Adds a TimeStamp string, kept unparsed, to the fields inherited from BaseResponse.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddInviteResponse extends BaseResponse {

    @SerializedName("TimeStamp")
    @Expose
    public String timeStamp;
}
