/*
 * Response mapping the server's generic "json_array" key onto a list of supply sessions. The list
 * starts empty, so a missing key still yields an empty list.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.ShuttleSupplySessionInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShuttleDropbyUpdatePersonResponse extends BaseResponse{
    @Expose
    @SerializedName("json_array")
    public List<ShuttleSupplySessionInfo> supplySessionList = new ArrayList<ShuttleSupplySessionInfo>();
}
