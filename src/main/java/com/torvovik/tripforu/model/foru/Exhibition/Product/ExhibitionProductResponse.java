/*
 * Wraps the json_array list of exhibition products.
 */
package com.torvovik.tripforu.model.foru.Exhibition.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExhibitionProductResponse {

    /**
     * Left null, so a reply that lacks json_array gives null, not an empty list.
     */
    @SerializedName("json_array")
    @Expose
    public List<ExhibitionProduct> jsonArray = null;

}
