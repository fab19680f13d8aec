/*
 * One supplier sale item from the first country list, with its IDs, names, link, image URL and two
 * tags, every field read as a string.
 */
package com.torvovik.tripforu.model.foru.TravelMall.SupplierSaleItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierSaleItemCountry1 {

    @SerializedName("ValvoVelID")
    @Expose
    public String valvoVelId;
    @SerializedName("SupplierName")
    @Expose
    public String supplierName;
    @SerializedName("SaleItem")
    @Expose
    public String saleItem;
    @SerializedName("SaleURL")
    @Expose
    public String saleUrl;
    /**
     * Kept as text, so callers must parse it before any arithmetic.
     */
    @SerializedName("Price")
    @Expose
    public String price;
    @SerializedName("TagA")
    @Expose
    public String tagA;
    @SerializedName("TagB")
    @Expose
    public String tagB;
    @SerializedName("SaleItem_Img_URL")
    @Expose
    public String saleItemImgUrl;

}
