/*
 * Gson reply to an activation request, holding a status, a message and the email_address string.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestActiveResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("email_address")
    @Expose
    public String emailAddress;
}
