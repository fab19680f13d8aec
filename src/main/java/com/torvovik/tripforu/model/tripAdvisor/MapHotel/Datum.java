/*
 * Gson model for one element of the map-hotel response's data list, holding its awards,
 * subcategories and ancestors.
 */
package com.torvovik.tripforu.model.tripAdvisor.MapHotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum {
    @SerializedName("awards")
    @Expose
    public List<Object> awards = new ArrayList<Object>();
    /**
     * The JSON key is "subcategory" while the field name is plural. A key missing from the JSON
     * leaves the empty list set here.
     */
    @SerializedName("subcategory")
    @Expose
    public List<Subcategory> subcategories = new ArrayList<Subcategory>();
    @SerializedName("ancestors")
    @Expose
    public List<Ancestor> ancestors = new ArrayList<Ancestor>();

}
