/*
 * Top of a nested Gson tree: this response holds JsonValvoVelArray entries, each holding day start
 * times and JsonDetailArray entries, which in turn hold ShoppingItem entries.
 */
package com.torvovik.tripforu.model.foru.GetAllData;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAllValvoVelDetailInfoResponse extends BaseResponse {

    /**
     * Empty by default, so an absent key leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("json_ValvoVel_array")
    public List<JsonValvoVelArray> travelSchedules = new ArrayList<>();

}
