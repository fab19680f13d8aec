/*
 * Extends BaseResponse with whether a point is in the favorites, plus that point's ID.
 */
package com.torvovik.tripforu.model.foru;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsAddToFavorite extends BaseResponse {
    /**
     * Gson reads either is_add or HasAdd on input, and writes is_add on output.
     */
    @SerializedName(value = "is_add",alternate = "HasAdd")
    @Expose
    public Boolean isAdd;
    @SerializedName(value = "point_id", alternate = "PointID")
    @Expose
    public String pointId;
}
