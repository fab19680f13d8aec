/*
 * Gson model of a third-party login reply. It uses the same keys as the email-login reply: status,
 * message, id, account, nickname, gender code, age level, member type and first-login flag.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdPartyLoginResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

    /**
     * id is an Integer, so it stays null whenever the reply omits it.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("account")
    @Expose
    public String account;
    @SerializedName("nickname")
    @Expose
    public String nickname;
    @SerializedName("female")
    @Expose
    public Integer female;
    @SerializedName("age_level")
    @Expose
    public Integer ageLevel;
    @SerializedName("membertype")
    @Expose
    public String memberType;
    @SerializedName("is_first_time_login")
    @Expose
    public String isFirstTimeLogin;
}
