/*
 * Reply to adding a detail: base status plus the point ID, detail ID and its order in the day,
 * filled by Gson from the named JSON keys.
 */
package com.torvovik.tripforu.manager.Api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddDetailResponse extends BaseResponse {
    @SerializedName("PointID")
    @Expose
    public String pointId;
    @SerializedName("ValvoVelDetail_ID")
    @Expose
    public String valvoVelDetailId;
    @SerializedName("Order_In_Day")
    @Expose
    public int orderInDay;
}
