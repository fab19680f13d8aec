/*
 * Gson root object for the map-hotel response; only its data array is read, into Datum objects.
 */
package com.torvovik.tripforu.model.tripAdvisor.MapHotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MapHotel {

    /**
     * Stays an empty list when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = new ArrayList<Datum>();

}
