/*
 * Reply holding a list of MemberAddr read by Gson from "json_array"; the list starts empty, so an
 * absent key leaves an empty list rather than null.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.MemberAddr;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddrConvertResponse extends BaseResponse {
    @SerializedName("json_array")
    @Expose
    public List<MemberAddr> addresses = new ArrayList<MemberAddr>();
}
