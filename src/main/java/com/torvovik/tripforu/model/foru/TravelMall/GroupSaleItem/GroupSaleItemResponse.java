/*
 * Reads the "json_array" list into elements that hold no fields; the list stays null when the key
 * is absent.
 */
package com.torvovik.tripforu.model.foru.TravelMall.GroupSaleItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupSaleItemResponse {

    @SerializedName("json_array")
    @Expose
    public List<GroupSaleItem> groupSaleItems = null;

}
