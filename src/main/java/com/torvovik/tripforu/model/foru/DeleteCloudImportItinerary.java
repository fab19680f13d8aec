/*
 * Holds only the integer status Gson reads from a cloud-import delete reply.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCloudImportItinerary {

    @SerializedName("status")
    @Expose
    public Integer status;
}
