/*
 * Serializable sale-item record bound by Gson, holding supplier, item, link, price, tags, cover
 * image and transit card text, all as strings.
 */
package com.torvovik.tripforu.model.foru.GetSpotImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplierSaleItem implements Serializable{
    /**
     * Gson fills this from SupplierName or NickName; if both appear, the value read last wins.
     */
    @SerializedName(value = "SupplierName", alternate = "NickName")
    @Expose
    public String supplierName;
    @SerializedName("SaleItem")
    @Expose
    public String saleItem;
    @SerializedName("SaleURL")
    @Expose
    public String saleUrl;
    @SerializedName("ValvoVelID")
    @Expose
    public String valvoVelId;
    /**
     * The price is kept as text, not as a number.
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
    /**
     * Follows the same alternate rule: SaleItem_Img_URL or TSCoverImgUrl fills this field.
     */
    @SerializedName(value = "SaleItem_Img_URL", alternate = "TSCoverImgUrl")
    @Expose
    public String coverImgUrl;  //ImgUrl
    @SerializedName("Transit_Card_Cover_Station")
    @Expose
    public String transitCardCoverStation;
    @SerializedName("Transit_Card_Name")
    @Expose
    public String transitCardName;

    /**
     * Delegates to Object, so the result shows the class name and hash, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
