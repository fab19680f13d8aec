/*
 * One type entry whose ID and description each accept several JSON key names, so this single class
 * can read differently keyed lists.
 */
package com.torvovik.tripforu.model.foru.TravelMall.SaleItemType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleItemType {

    /**
     * Gson takes whichever listed key is present; if several appear, the last one read wins.
     */
    @SerializedName(value = "SaleItemType", alternate = {"Tour_Type", "TotalDay_Range_ID", "Guid"})
    @Expose
    public String saleItemType;

    @SerializedName(value = "Describe", alternate = {"Tour_Type_Describe", "TotalDay_Range_Describe"})
    @Expose
    public String describe;

    @SerializedName("IconImgUrl")
    @Expose
    public String iconImgUrl;

}
