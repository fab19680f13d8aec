/*
 * Gson model for the multi-edit status reply: owner details, last update, access level, and
 * separate waiting and joined user lists.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMultiEditStatusResponse extends BaseResponse {

    @SerializedName("TS_Owner_NickName")
    @Expose
    public String ownerNickName;
    @SerializedName("TS_Owner_Email")
    @Expose
    public String ownerEmail;
    @SerializedName("Last_Update_NickName")
    @Expose
    public String lastUpdateNickName;
    /**
     * Kept as raw text, because no date parsing happens here.
     */
    @SerializedName("Last_UpdateDate")
    @Expose
    public String lastUpdateDate;
    @SerializedName("AccessAuthority")
    @Expose
    public String accessAuthority;
    /**
     * Both user lists stay null when their key is missing, so check them before iterating.
     */
    @SerializedName("json_waiting_array")
    @Expose
    public List<WaitingUser> waitingUsers = null;
    @SerializedName("json_joined_array")
    @Expose
    public List<JoinedUser> joinedUsers = null;

}
