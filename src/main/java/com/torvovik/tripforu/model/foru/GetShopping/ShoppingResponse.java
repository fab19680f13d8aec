/*
 * Gson-bound holder that maps the JSON key json_array onto a list of Shopping entries.
 */
package com.torvovik.tripforu.model.foru.GetShopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShoppingResponse {
    @SerializedName("json_array")
    @Expose
    public List<Shopping> shoppings = new ArrayList<Shopping>();
}
