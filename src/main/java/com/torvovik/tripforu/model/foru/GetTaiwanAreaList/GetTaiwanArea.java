/*
 * Gson-bound pair of area id and area name, both kept as strings, read from AreaID and AreaName.
 */
package com.torvovik.tripforu.model.foru.GetTaiwanAreaList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTaiwanArea {
    @SerializedName("AreaID")
    @Expose
    public String areaId;
    @SerializedName("AreaName")
    @Expose
    public String areaName;
}
