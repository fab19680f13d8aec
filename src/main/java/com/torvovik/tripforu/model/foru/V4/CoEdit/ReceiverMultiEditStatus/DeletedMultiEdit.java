/*
 * Gson model for one deleted multi-edit entry, with ID, name and owner fields; its keys match
 * InvitingJoinMultiEdit's, and all values are Strings.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.ReceiverMultiEditStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletedMultiEdit {

    @SerializedName("ValvoVelID")
    @Expose
    public String valvoVelId;
    @SerializedName("TS_Name")
    @Expose
    public String name;
    @SerializedName("TS_Owner_NickName")
    @Expose
    public String ownerNickName;
    @SerializedName("TS_Owner_Email")
    @Expose
    public String ownerEmail;

}
