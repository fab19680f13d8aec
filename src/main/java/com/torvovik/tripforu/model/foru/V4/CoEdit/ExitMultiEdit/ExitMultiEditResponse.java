/*
 * Adds a timestamp string and the list under "json_MultiEdit_Notify_Be_Remove_Array" to
 * BaseResponse; elements hold no fields, so only their count survives parsing.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.ExitMultiEdit;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExitMultiEditResponse extends BaseResponse {

    @SerializedName("TimeStamp")
    @Expose
    public String timeStamp;
    @SerializedName("json_MultiEdit_Notify_Be_Remove_Array")
    @Expose
    public List<MultiEditNotifyBeRemove> multiEditNotifyBeRemoveList;
}
