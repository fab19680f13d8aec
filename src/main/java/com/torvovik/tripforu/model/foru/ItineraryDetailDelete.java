/*
 * Status and message for a detail-delete reply.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItineraryDetailDelete {

    /**
     * Primitive int, so a missing status reads as 0 rather than null.
     */
    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("message")
    @Expose
    public String message;
}
