/*
 * Gson model for one joined user; its JSON keys match WaitingUser's exactly, so one payload shape
 * fills either type, and every value arrives as a String.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinedUser {

    @SerializedName("Join_User_MemberID")
    @Expose
    public String memberId;
    @SerializedName("Join_User_EMail")
    @Expose
    public String email;
    @SerializedName("AccessAuthority")
    @Expose
    public String accessAuthority;
    @SerializedName("NickName_Status")
    @Expose
    public String nickNameStatus;

}
