/*
 * Serializable envelope pairing a numeric status and message with the FriendItinerary entries
 * decoded from json_array; Java serialization of it works because FriendItinerary is Serializable
 * too.
 */
package com.torvovik.tripforu.model.foru.FriendItinerary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendItineraryResponse implements Serializable {

    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Starts empty, so a payload without json_array yields an empty list, while an explicit JSON
     * null sets it to null.
     */
    @Expose
    @SerializedName("json_array")
    public List<FriendItinerary> friendItineraries = new ArrayList<>();

}
