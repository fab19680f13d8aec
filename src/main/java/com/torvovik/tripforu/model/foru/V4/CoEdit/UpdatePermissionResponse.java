/*
 * Status and message reply that does not extend BaseResponse, so it inherits none of that class's
 * fields or applyJson.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePermissionResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
}
