/*
 * Adds the "json_array" list of type entries to BaseResponse; the list stays null when the key is
 * missing.
 */
package com.torvovik.tripforu.model.foru.TravelMall.SaleItemType;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaleItemTypeResponse extends BaseResponse {

    @SerializedName("json_array")
    @Expose
    public List<SaleItemType> saleItemTypes = null;

}
