/*
 * Extends BaseResponse with the server's version code and message. Because these are wrapper
 * types, each field stays null when its key is missing.
 */
package com.torvovik.tripforu.model.foru;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion extends BaseResponse {
    @SerializedName("version_code")
    @Expose
    public Integer versionCode;
    @SerializedName("version_message")
    @Expose
    public String versionMessage;
}
