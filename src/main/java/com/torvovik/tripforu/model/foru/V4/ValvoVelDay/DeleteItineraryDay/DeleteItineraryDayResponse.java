/*
 * Holds the list from Has_Delete_TSDetail_Array without extending BaseResponse; the list stays
 * null when that key is absent.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDay.DeleteItineraryDay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteItineraryDayResponse {

    @SerializedName("Has_Delete_TSDetail_Array")
    @Expose
    public List<HasDeleteTSDetailArray> deletedDetails = null;

}
