/*
 * Wraps a share friend list reply, holding a status, a message, the friends from json_array and a
 * total share count.
 */
package com.torvovik.tripforu.model.foru.ShareFriendList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("json_array")
    @Expose
    public List<ShareFriend> friends = new ArrayList<>();
    /**
     * Read as sent in the reply and not computed from the friends list.
     */
    @SerializedName("total_share_count")
    @Expose
    public Integer totalShareCount;

}
