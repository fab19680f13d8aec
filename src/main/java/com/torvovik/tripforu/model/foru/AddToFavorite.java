/*
 * Gson model of a favorite-add reply, with a nullable integer status and message text.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToFavorite {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
}
