/*
 * Gson envelope for district areas, with the city id, zoom and position, and the ForuArea list.
 */
package com.torvovik.tripforu.model.foru.GetArea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForuDistrictResponse {

    @Expose
    @SerializedName(value = "status")
    public Integer status;
    @Expose
    @SerializedName(value = "message")
    public String message;
    @Expose
    @SerializedName(value = "city_id")
    public String cityId;
    /**
     * Boxed Float fields, unlike the primitives in ForuCityResponse, stay null when the key is
     * missing, so callers must check before unboxing.
     */
    @Expose
    @SerializedName(value = "zoom_level")
    public Float zoomLevel;
    @Expose
    @SerializedName(value = "latitude")
    public Float latitude;
    @Expose
    @SerializedName(value = "longitude")
    public Float longitude;
    /**
     * Empty by default when json_array is absent.
     */
    @Expose
    @SerializedName(value = "json_array")
    public List<ForuArea> areas = new ArrayList<>();
}
