/*
 * Gson model for one waiting user, key for key the same as JoinedUser; every value, including the
 * member ID, is held as a String.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaitingUser {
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
