/*
 * Wraps a combined keyword search reply, holding a status, a message and two SpotDetail lists read
 * from different JSON keys.
 */
package com.torvovik.tripforu.model.foru.SearchSpotByKeywordCombo;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSpotByKeywordComboResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("json_array")
    @Expose
    public List<SpotDetail> spots = null;
    /**
     * Read from its own capitalised key, so these spots stay separate from the ones in spots. It
     * is null when that key is absent.
     */
    @SerializedName("Json_Google_API_NearBySearch_Array")
    @Expose
    public List<SpotDetail> nearBySpots = null;

}
