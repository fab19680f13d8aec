/*
 * Response for getShuttleDropbyRequestHistory in ServerApi. It maps the server's request-session
 * array onto a list that starts empty, so a response without that key still yields an empty list.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.RequestSessionInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShuttleDropbyGetRequestDetailResponse extends BaseResponse {
    @Expose
    @SerializedName("json_request_session_list_array")
    public List<RequestSessionInfo> requestSessionList = new ArrayList<RequestSessionInfo>();
}
