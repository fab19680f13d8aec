/*
 * Holds one friend in a share list, with a nickname, a member id and a share count from JSON. It
 * also carries a selected flag that the reply does not supply.
 */
package com.torvovik.tripforu.model.foru.ShareFriendList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareFriend {

    @SerializedName("nick_name")
    @Expose
    public String nickName;
    @SerializedName("member_id")
    @Expose
    public String memberId;
    @SerializedName("share_count")
    @Expose
    public Integer shareCount;

    public boolean selected;

    /**
     * Returns only the nickname, which is null if the reply had none.
     */
    @Override
    public String toString() {
        return nickName;
    }

    /**
     * Gets selected.
     *
     * @return Value of selected.
     */
    public boolean getSelected() {
        return selected;
    }

    /**
     * Sets new selected.
     *
     * @param selected New value of selected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
