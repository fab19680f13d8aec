/*
 * Gson reply to a member-info change. It holds the status and message, plus the nickname, gender
 * code and age level as the server returns them, each nullable.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberInfoModifyResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("nickname")
    @Expose
    public String nickname;
    @SerializedName("female")
    @Expose
    public Integer female;
    @SerializedName("age_level")
    @Expose
    public Integer ageLevel;

}
