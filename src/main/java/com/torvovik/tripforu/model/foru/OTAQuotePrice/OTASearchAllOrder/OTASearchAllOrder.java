/*
 * Gson model for one per-country order summary, with an unbrowsed total and an order count.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTASearchAllOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTASearchAllOrder {
    @Expose
    @SerializedName("Destination_CountryID")
    public String destinationCountryId;
    @Expose
    @SerializedName("Country")
    public String country;
    @Expose
    @SerializedName("Not_Browse_Total_Count")
    public Integer notBrowseTotalCount;
    @Expose
    @SerializedName("Order_Count_By_Country")
    public Integer orderCountByCountry;
    /**
     * Has no Expose or key mapping, so Gson skips it when set to exclude unannotated fields; it
     * starts false.
     */
    public boolean selected;

}
