/*
 * Gson model for the order-list reply: four order lists, each paired with an unbrowsed count, plus
 * a status code and a message. SerializedName maps each JSON key to its field. Every field is
 * marked with Expose, so all of them take part even when Gson is set to exclude fields without
 * that annotation.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OTAGetOrderListResponse implements Serializable {
    /**
     * Stays null when the JSON lacks this key, so check it before iterating; the other three lists
     * and the boxed counts behave the same way.
     */
    @Expose
    @SerializedName("json_NewOrder_array")
    public List<OrderObject> newOrderList = null;
    @Expose
    @SerializedName("Not_Browse_Count_NewOrder")
    public Integer newOrderNotBrowseCount;
    @Expose
    @SerializedName("json_ProcessingOrder_array")
    public List<OrderObject> processingOrderList = null;
    @Expose
    @SerializedName("Not_Browse_Count_ProcessingOrder")
    public Integer processingOrderNotBrowseCount;
    @Expose
    @SerializedName("json_AlreadyDealOrder_array")
    public List<OrderObject> alreadyDealOrderList = null;
    @Expose
    @SerializedName("Not_Browse_Count_AlreadyDealOrder")
    public Integer alreadyDealOrderNotBrowseCount;
    @Expose
    @SerializedName("json_SuspendOrder_array")
    public List<OrderObject> suspendOrderList = null;
    @Expose
    @SerializedName("Not_Browse_Count_SuspendOrder")
    public Integer suspendOrderNotBrowseCount;
    @Expose
    @SerializedName("status")
    public Integer statusCode;
    @Expose
    @SerializedName("message")
    public String message;
}
