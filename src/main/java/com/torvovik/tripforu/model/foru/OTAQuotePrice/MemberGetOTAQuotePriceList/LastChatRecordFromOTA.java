/*
 * One chat record from an OTA, holding only its Message text; Serializable so it can travel inside
 * OTAQuotePrice.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetOTAQuotePriceList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastChatRecordFromOTA implements Serializable{

    @SerializedName("Message")
    @Expose
    public String message;

}
