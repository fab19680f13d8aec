/*
 * Gson model for the receiver's multi-edit status reply, splitting entries into joined, inviting
 * and deleted lists under three JSON keys.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.ReceiverMultiEditStatus;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiverMultiEditStatusResponse extends BaseResponse {

    /**
     * Elements are JoinedMultiEdit, which has no fields, so only their count carries information;
     * each list is null when its key is missing.
     */
    @SerializedName("json_Joined_MultiEdit_TS_List_array")
    @Expose
    public List<JoinedMultiEdit> joinedMultiEdits = null;
    @SerializedName("json_Inviting_Join_MultiEdit_TS_List_array")
    @Expose
    public List<InvitingJoinMultiEdit> invitingJoinMultiEdits = null;
    @SerializedName("json_Deleted_MultiEdit_And_Not_Notify_JoinUser_TS_List_array")
    @Expose
    public List<DeletedMultiEdit> deletedMultiEdits = null;

}
