/*
 * Adds an email-exists flag and a nickname to BaseResponse; both stay null when omitted, so check
 * isEmailExist before unboxing it.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckMemberExistResponse extends BaseResponse{

    @SerializedName("Is_Email_Exist")
    @Expose
    public Boolean isEmailExist;

    @SerializedName("NickName")
    @Expose
    public String nickName;

}
