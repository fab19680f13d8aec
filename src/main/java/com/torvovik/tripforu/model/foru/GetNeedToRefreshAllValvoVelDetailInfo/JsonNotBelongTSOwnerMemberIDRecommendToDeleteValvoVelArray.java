/*
 * Holds one trip id that the server recommends deleting; the response fills it from a bare number
 * in an array.
 */
package com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray {
    @Expose
    @SerializedName("ValvoVelID")
    public String valvoVelId;
}
