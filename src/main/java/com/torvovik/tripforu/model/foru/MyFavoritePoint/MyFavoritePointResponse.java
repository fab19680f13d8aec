/*
 * Maps a favourite-points reply for Gson: key json_array fills spotDetails, which stays null when
 * absent, beside inherited BaseResponse fields.
 */
package com.torvovik.tripforu.model.foru.MyFavoritePoint;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyFavoritePointResponse extends BaseResponse {
    @SerializedName("json_array")
    @Expose
    public List<SpotDetail> spotDetails = null;
}
