/*
 * Gson model for one multi-edit invitation, holding ID, name and owner details; DeletedMultiEdit
 * reads the same four keys, all as Strings.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.ReceiverMultiEditStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitingJoinMultiEdit {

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
