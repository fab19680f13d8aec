/*
 * Gson model for one chat message: the receiving member ID, the text, a platform-message flag and
 * the creation date as a raw string.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAReceiveMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatRoomRecord {
    @Expose
    @SerializedName("Receive_MemberID")
    public String receiveMemberId;
    @Expose
    @SerializedName("Message")
    public String message;
    /**
     * Boxed, so it is null when the key is missing.
     */
    @Expose
    @SerializedName("Is_Platform_Msg")
    public Boolean isPlatformMessage;
    @Expose
    @SerializedName("CreateDate")
    public String createDate;
}
