/*
 * Gson model for the received-message reply, holding chat records with a status code and message;
 * the record list is null unless the JSON supplies it.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAReceiveMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiveMessageResponse {
    @Expose
    @SerializedName("json_ChatRoom_Record_array")
    public List<ChatRoomRecord> chatRoomRecordList = null;
    @Expose
    @SerializedName("status")
    public Integer statusCode;
    @Expose
    @SerializedName("message")
    public String message;
}
