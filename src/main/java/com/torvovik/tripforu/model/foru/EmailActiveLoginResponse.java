/*
 * Gson model of an email-activation login reply: status and message, then the member's id,
 * account, nickname, gender code, age level, member type and first-login marker.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailActiveLoginResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("account")
    @Expose
    public String account;
    @SerializedName("nickname")
    @Expose
    public String nickname;
    /**
     * female is an integer code, not a boolean, and is null when absent.
     */
    @SerializedName("female")
    @Expose
    public Integer female;
    @SerializedName("age_level")
    @Expose
    public Integer ageLevel;
    @SerializedName("membertype")
    @Expose
    public String memberType;
    /**
     * is_first_time_login is text, so compare it as a string, not as a boolean.
     */
    @SerializedName("is_first_time_login")
    @Expose
    public String isFirstTimeLogin;

}
